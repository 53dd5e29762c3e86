/*
 * Robolectric tests that drive the gallery from the drawing screen. Each test builds a
 * DrawingActivity, can write JPEG fixtures into its external Pictures folder, and taps the gallery
 * button. The test then builds GalleryActivity from the exact intent the drawing screen requested,
 * and feeds any result back with receiveResult. Robolectric's main looper runs posted work only
 * when the test advances it, so every UI action is followed by idle(). The canvas bitmap is then
 * sampled to prove which picture was loaded.
 */
package ru.zendetra.risovalka.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import ru.zendetra.risovalka.R;
import ru.zendetra.risovalka.components.canvas.CanvasView;
import ru.zendetra.risovalka.drawing.DrawingActivity;

/** Jobs 16-19: the gallery opened from the drawing screen's gallery button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryScreenTest {
    /**
     * Rebuilt by start() before every test. openGallery() searches its window for the button,
     * pixel() reads its canvas, and results are delivered back to it.
     */
    private DrawingActivity drawing;
    /**
     * Set by openGallery() to the intent the drawing screen started for result. The same instance
     * must later go to receiveResult, which matches a result to its pending request.
     */
    private Intent request;
    /**
     * The app-specific external Pictures directory. saved() writes fixtures here, and the share
     * test expects the file provider's pictures/ path to resolve into it.
     */
    private File folder;

    @Before
    public void start() {
        // commit() writes these values synchronously before the activity is built, so
        // DrawingActivity's setup already sees them.
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
                .putInt("user_age", 30).putBoolean("rate_dialog", true).commit();
        drawing = Robolectric.buildActivity(DrawingActivity.class).setup().get();
        folder = drawing.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Runs work posted during activity startup before any test touches the views.
        idle();
    }

    private static void idle() {
        // Advances the paused main looper by 100 ms, running every task due by then, including
        // ones posted with a delay of up to 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Fills a 200x100 bitmap with one color and writes it as a quality-100 JPEG. JPEG is lossy,
     * which is why assertCanvasShows compares channels with a tolerance.
     */
    private File saved(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /** Taps the drawing screen's gallery button and starts the activity it asks for. */
    private GalleryActivity openGallery() {
        // The gallery button sits on page 1 of the toolbar pager, so the pager is moved there
        // without animation before the button is searched for.
        ViewPager2 pager = drawing.findViewById(R.id.toolbar);
        pager.setCurrentItem(1, false);
        idle();
        ArrayList<View> found = new ArrayList<>();
        View decor = drawing.getWindow().getDecorView();
        // The button is found by its content description, and only the first match is clicked.
        decor.findViewsWithText(found, drawing.getString(R.string.drawing_gallery), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        idle();
        // Robolectric records startActivityForResult instead of launching it. The test therefore
        // checks the target class and builds the gallery itself, so extras such as requireConfirm
        // reach it.
        request = shadowOf(drawing).getNextStartedActivityForResult().intent;
        assertEquals(GalleryActivity.class.getName(), request.getComponent().getClassName());
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, request).setup().get();
        idle();
        return gallery;
    }

    private static RecyclerView grid(GalleryActivity gallery) {
        return gallery.findViewById(R.id.recyclePictures);
    }

    private static View item(GalleryActivity gallery, int position, int id) {
        // getChildAt indexes attached item views, so position equals the adapter position only
        // while the grid has not scrolled.
        return grid(gallery).getChildAt(position).findViewById(id);
    }

    private static AlertDialog latestAlert() {
        // The cast fails unless the newest dialog is an androidx AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private int pixel() {
        // Samples the canvas bitmap at (10,10). The wait loop in
        // openWithUnsavedHistoryAsksToSaveFirst keeps polling while this pixel's alpha is 0.
        return ((CanvasView) drawing.findViewById(R.id.canvas)).bitmap.getPixel(10, 10);
    }

    private void assertCanvasShows(int color) {
        int pixel = pixel();
        // Only red and blue are compared, each within 10, because JPEG shifts colors slightly.
        // Expecting BLUE, a pixel with red 3 and blue 250 passes, while a GREEN pixel fails on a
        // blue difference of 255. The failure message is the pixel in hex.
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.blue(pixel) - Color.blue(color)) < 10
                && Math.abs(Color.red(pixel) - Color.red(color)) < 10);
    }

    // Job 16
    @Test
    public void emptyGalleryShowsPlaceholderAndBackFinishes() {
        GalleryActivity gallery = openGallery();
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.place_holder).getVisibility());
        // The grid is hidden as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, grid(gallery).getVisibility());
        gallery.findViewById(R.id.btnBack).performClick();
        assertTrue(gallery.isFinishing());
    }

    // Job 16
    @Test
    public void savedDrawingsAreListedWithThumbnails() throws Exception {
        saved("PIC1000.jpg", Color.BLUE);
        saved("PIC2000.jpg", Color.GREEN);
        GalleryActivity gallery = openGallery();
        assertEquals(View.INVISIBLE, gallery.findViewById(R.id.place_holder).getVisibility());
        assertEquals(View.VISIBLE, grid(gallery).getVisibility());
        // Both fixtures were written before the gallery opened, so both show up as laid-out item
        // views.
        assertEquals(2, grid(gallery).getChildCount());
        for (int i = 0; i < 2; i++) {
            assertNotNull(((ImageView) item(gallery, i, R.id.imageView)).getDrawable());
        }
    }

    // Job 16, landscape variant of the layout
    @Test
    @Config(qualifiers = "land")
    public void landscapeEmptyGalleryShowsPlaceholderImage() {
        GalleryActivity gallery = openGallery();
        // The land qualifier selects the landscape layout, whose placeholder image must also be
        // shown.
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.imgPlaceholder).getVisibility());
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.place_holder).getVisibility());
    }

    // Job 17
    @Test
    public void openReturnsThePictureToTheDrawing() throws Exception {
        File picture = saved("PIC1000.jpg", Color.BLUE);
        GalleryActivity gallery = openGallery();
        item(gallery, 0, R.id.imageView).performClick();
        idle();
        assertTrue(gallery.isFinishing());
        // 100 is the result code for an opened picture. The extra holds the File itself, which
        // must equal the fixture's path.
        assertEquals(100, shadowOf(gallery).getResultCode());
        Intent result = shadowOf(gallery).getResultIntent();
        assertEquals(picture, result.getSerializableExtra("file"));
        // Delivering the gallery's result to the original request makes the drawing screen load
        // the picture onto its canvas.
        shadowOf(drawing).receiveResult(request, 100, result);
        idle();
        assertCanvasShows(Color.BLUE);
    }

    // Job 17, unsaved history: the save dialog decides first
    @Test
    public void openWithUnsavedHistoryAsksToSaveFirst() throws Exception {
        File picture = saved("PIC1000.jpg", Color.BLUE);
        View canvas = drawing.findViewById(R.id.canvas);
        long t = SystemClock.uptimeMillis();
        // A down, move and up sequence draws a stroke from (20,50) to (120,50). This unsaved
        // history is what makes the request carry requireConfirm.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 50, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_MOVE, 120, 50, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 9, MotionEvent.ACTION_UP, 120, 50, 0));
        idle();
        GalleryActivity gallery = openGallery();
        assertTrue(request.getBooleanExtra("requireConfirm", false));
        item(gallery, 0, R.id.imageView).performClick();
        idle();
        assertFalse(gallery.isFinishing());
        // The neutral button leaves the gallery open without choosing, so the next tap must ask
        // again.
        latestAlert().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(gallery.isFinishing());

        item(gallery, 0, R.id.imageView).performClick();
        idle();
        // The positive button finishes the gallery with save=true alongside the file.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(gallery.isFinishing());
        Intent result = shadowOf(gallery).getResultIntent();
        assertEquals(picture, result.getSerializableExtra("file"));
        assertTrue(result.getBooleanExtra("save", false));
        shadowOf(drawing).receiveResult(request, 100, result);
        // The drawing is saved first (in the background), then the picture is loaded
        for (int i = 0; i < 300 && Color.alpha(pixel()) == 0; i++) {
            // The loop waits up to about 3 s (300 × 10 ms). The real sleep lets the background
            // save progress, and idle() runs what it posts back.
            Thread.sleep(10);
            idle();
        }
        // Two files are expected: the fixture plus the drawing saved before the picture was
        // loaded.
        assertEquals(2, folder.listFiles().length);
        assertCanvasShows(Color.BLUE);
    }

    // Job 18
    @Test
    public void deleteAsksThenRemovesTheFileAndRefreshes() throws Exception {
        File first = saved("PIC1000.jpg", Color.BLUE);
        File second = saved("PIC2000.jpg", Color.GREEN);
        GalleryActivity gallery = openGallery();
        // The assertions below expect item 0 to be the second file, PIC2000.jpg, so the grid lists
        // it ahead of PIC1000.jpg.
        item(gallery, 0, R.id.btnDelete).performClick();
        idle();
        // The negative button cancels, so the file must still exist.
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(second.exists());

        item(gallery, 0, R.id.btnDelete).performClick();
        idle();
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(second.exists());
        assertTrue(first.exists());
        // After a delete the adapter is refreshed in place, and the gallery stays open.
        assertEquals(1, grid(gallery).getAdapter().getItemCount());
        assertFalse(gallery.isFinishing());
    }

    // Job 19
    @Test
    public void shareLaunchesChooserThroughFileProviderThenInterstitial() throws Exception {
        saved("PIC1000.jpg", Color.BLUE);
        GalleryActivity gallery = openGallery();
        item(gallery, 0, R.id.btnShare).performClick();
        idle();
        // Share starts a chooser for result, wrapping an ACTION_SEND of the JPEG. The stream is a
        // content URI built from the fileprovider authority and the pictures/ path.
        Intent chooser = shadowOf(gallery).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://ru.zendetra.risovalka.fileprovider/pictures/PIC1000.jpg", uri.toString());
        // No interstitial log line may appear before the chooser returns.
        assertFalse(ShadowLog.getLogsForTag("InterstitialAdManager").stream().anyMatch(l -> l.msg.contains("interstitial")));
        shadowOf(gallery).receiveResult(chooser, 0, null);
        idle();
        // One must appear after its result arrives, even with code 0 and no data.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAdManager").stream().anyMatch(l -> l.msg.contains("interstitial")));
        assertFalse(gallery.isFinishing());
    }
}
