/*
 * Robolectric tests, run with native graphics, that drive the drawing screen of DrawingActivity
 * through its toolbar, palette, tool dialog, canvas gestures, and file and intent actions. Before
 * each test the activity is built fresh, with preferences preset so that neither the birth-date
 * dialog nor the rate dialog appears. Toolbar buttons are found by content description across both
 * pages of the pager. Touches are sent as synthetic MotionEvents and the main looper is advanced
 * afterwards. Results are read back from the canvas's backing bitmap, the shared BrushViewModel,
 * files on disk, and the intents the activity started.
 */
package ru.zendetra.risovalka.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.slider.Slider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import app.fill.FloodFill;
import app.ui.BrushDialogFragment;
import app.ui.BrushViewModel;
import app.ui.ButtonMode;
import app.ui.ColorButtonAdapter;
import app.ui.SettingsDialogFragment;
import app.ui.SizeLabelFormatter;
import app.ui.ToolType;
import ru.zendetra.risovalka.R;
import ru.zendetra.risovalka.components.ColorButton;
import ru.zendetra.risovalka.components.ZoomLayout;
import ru.zendetra.risovalka.components.canvas.CanvasView;

/** Jobs 1 and 4-15 of the drawing screen, driven from the activity's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingScreenTest {
    /**
     * Colour that strokes get when no palette colour has been chosen.
     */
    private static final int RED = 0xFFFF0000;
    private DrawingActivity activity;

    @Before
    public void start() throws Exception {
        // FileProvider keeps its roots in a static cache; each test has its own external cache folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it is made accessible and read with a null receiver.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        Context context = RuntimeEnvironment.getApplication();
        // A stored age keeps the birth-date dialog away, and a stored rate_dialog flag keeps the
        // rate prompt away, so neither covers the drawing screen.
        context.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
                .putInt("user_age", 30).putBoolean("rate_dialog", true).commit();
        // setup() takes the activity through create, start, resume and a visible layout before the
        // looper is idled for posted work.
        activity = Robolectric.buildActivity(DrawingActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        // Runs main-looper tasks due within the next 100 ms; tasks delayed longer stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private CanvasView canvas() {
        return activity.findViewById(R.id.canvas);
    }

    /**
     * Reads the canvas's backing bitmap, so coordinates are bitmap pixels and do not change with
     * the view's zoom or translation.
     */
    private int pixel(int x, int y) {
        return canvas().bitmap.getPixel(x, y);
    }

    private BrushViewModel viewModel() {
        // An activity-scoped provider returns the BrushViewModel instance the activity already
        // holds, so tests can read and set the screen's state.
        return new ViewModelProvider(activity).get(BrushViewModel.class);
    }

    /**
     * Matches views by their content description text and returns the first one that is shown;
     * views on the pager page that is not displayed fail isShown and are skipped. Returns null if
     * none is shown.
     */
    private static View find(View root, int description) {
        ArrayList<View> out = new ArrayList<>();
        root.findViewsWithText(out, root.getContext().getString(description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View v : out) {
            if (v.isShown()) return v;
        }
        return null;
    }

    /** A toolbar button on whichever page holds it. */
    private View button(int description) {
        View v = find(activity.getWindow().getDecorView(), description);
        if (v == null) {
            ViewPager2 pager = activity.findViewById(R.id.toolbar);
            // The pager has two pages, so one minus the current index flips between 0 and 1;
            // smoothScroll false makes the switch immediate.
            pager.setCurrentItem(1 - pager.getCurrentItem(), false);
            idle();
            v = find(activity.getWindow().getDecorView(), description);
        }
        // The message is the button's description, so a failure names the missing button.
        assertNotNull(activity.getString(description), v);
        return v;
    }

    private void click(int description) {
        button(description).performClick();
        idle();
    }

    private View dialogButton(int description) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(BrushDialogFragment.TAG);
        // The dialog has its own window, so its buttons are searched from that window's decor
        // view, not the activity's.
        return find(dialog.requireDialog().getWindow().getDecorView(), description);
    }

    /**
     * Opens the tool dialog and taps one tool; picking a tool also closes the dialog.
     */
    private void chooseTool(int description) {
        click(R.string.drawing_tool);
        dialogButton(description).performClick();
        idle();
    }

    /**
     * Takes x,y pairs: the first pair is ACTION_DOWN, each middle pair an ACTION_MOVE, and the
     * last pair is sent again as ACTION_UP, so a single pair makes a tap. Event times rise: for
     * touch(v, 20, 50, 120, 50) the move is at t+2 and the up at t+4.
     */
    private static void touch(View v, float... xy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i < xy.length; i += 2) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        int last = xy.length - 2;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + xy.length, MotionEvent.ACTION_UP, xy[last], xy[last + 1], 0));
        idle();
    }

    private void line() {
        // A horizontal stroke along y = 50 from x = 20 to 120; tests sample its middle at (70,
        // 50).
        touch(canvas(), 20, 50, 120, 50);
    }

    private AlertDialog latestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails unless the newest dialog is an AlertDialog that is still showing.
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        return (AlertDialog) dialog;
    }

    /**
     * Writes a solid-colour JPEG at quality 100; compression can still shift colours a little, so
     * tests compare loaded pixels with assertNear.
     */
    private static File jpeg(File file, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        }
        return file;
    }

    private static Bitmap bitmap(Drawable icon) {
        return ((BitmapDrawable) icon).getBitmap();
    }

    /**
     * Each RGB channel must be within 7 of the expected value; alpha is ignored. The failure
     * message is the actual colour in hex.
     */
    private static void assertNear(int expected, int actual) {
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 8
                && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }

    // Job 1
    @Test
    public void startShowsTwoToolbarPagesPaletteAndCanvasBetweenThem() {
        ViewPager2 pager = activity.findViewById(R.id.toolbar);
        RecyclerView palette = activity.findViewById(R.id.palette);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(activity.getResources().getStringArray(R.array.defaultPalette).length, palette.getAdapter().getItemCount());
        assertNotNull(button(R.string.drawing_new));
        assertNotNull(button(R.string.drawing_settings));
        View fragment = activity.findViewById(R.id.drawing_fragment);
        // A margin of one fiftieth of the fragment's width is taken off each side; with integer
        // division a width of 1000 gives 20, so the bitmap is 960 wide.
        int margin = fragment.getRight() / 50;
        // The bitmap's height fills exactly the gap between the pager's bottom and the palette's
        // top.
        assertEquals(palette.getTop() - pager.getBottom(), canvas().bitmap.getHeight());
        assertEquals(fragment.getRight() - 2 * margin, canvas().bitmap.getWidth());
        int[] top = new int[2], bottom = new int[2], shown = new int[2];
        pager.getLocationInWindow(top);
        palette.getLocationInWindow(bottom);
        canvas().getLocationInWindow(shown);
        // The canvas's vertical centre in the window, with its Y scale applied, must lie within 1
        // px of the midpoint between the pager's bottom and the palette's top.
        assertEquals((top[1] + pager.getHeight() + bottom[1]) / 2f, shown[1] + canvas().getHeight() * canvas().getScaleY() / 2, 1f);
        // The bitmap itself is transparent where nothing is drawn, so the view is rendered into a
        // fresh bitmap to check that it paints a white background.
        Bitmap empty = Bitmap.createBitmap(canvas().getWidth(), canvas().getHeight(), Bitmap.Config.ARGB_8888);
        canvas().draw(new Canvas(empty));
        assertEquals(Color.WHITE, empty.getPixel(5, 5));
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeCanvasSitsBetweenSideToolbarAndSidePalette() {
        ViewPager2 pager = activity.findViewById(R.id.toolbar);
        RecyclerView palette = activity.findViewById(R.id.palette);
        // In landscape the toolbar and palette sit at the sides, so the bitmap's width is the
        // horizontal gap between them.
        assertEquals(palette.getLeft() - pager.getWidth(), canvas().bitmap.getWidth());
        assertTrue(canvas().bitmap.getHeight() > canvas().bitmap.getWidth() / 3);
    }

    // Job 4
    @Test
    public void strokePaintsCurrentColourAndSizeWithOrWithoutGlow() {
        line();
        // With the default size the stroke is red 4 px from its centre line and has no paint 7 px
        // away.
        assertEquals(RED, pixel(70, 50));
        assertEquals(RED, pixel(70, 54));
        assertEquals(0, Color.alpha(pixel(70, 57)));

        click(R.string.drawing_tool);
        dialogButton(R.string.drawing_glow).performClick();
        idle();
        touch(canvas(), 20, 150, 120, 150);
        assertEquals(RED, pixel(70, 150));
        // With glow on, paint reaches 8 px from the centre line, past where the plain stroke
        // ended.
        assertTrue("glow spreads past the stroke", Color.alpha(pixel(70, 158)) > 0);
    }

    // Job 5
    @Test
    public void paletteTapSelectsHighlightsAndSwitchesToBrush() {
        // The test starts on the eraser to show that a palette tap switches back to the brush.
        viewModel().getTool().setValue(ToolType.ERASER);
        RecyclerView palette = activity.findViewById(R.id.palette);
        ColorButton second = (ColorButton) palette.getChildAt(1);
        second.performClick();
        idle();
        String[] colors = activity.getResources().getStringArray(R.array.defaultPalette);
        // The adapter keeps the selected colour as the palette's string entry, not as a parsed
        // int.
        assertEquals(colors[1], ((ColorButtonAdapter) palette.getAdapter()).selectedColor);
        assertTrue(((ColorButton) palette.getChildAt(1)).active);
        assertFalse(((ColorButton) palette.getChildAt(0)).active);
        assertEquals(ToolType.BRUSH, viewModel().getTool().getValue());
        line();
        assertEquals(Color.parseColor(colors[1]), pixel(70, 50));

        // A palette tap leaves flood fill selected; only the eraser gives way to the brush.
        viewModel().getTool().setValue(ToolType.FLOOD_FILL);
        palette.getChildAt(2).performClick();
        idle();
        assertEquals(ToolType.FLOOD_FILL, viewModel().getTool().getValue());
    }

    // Job 6 and the size steps it rests on
    @Test
    public void brushDialogPicksToolsTogglesGlowAndMapsSliderSteps() {
        chooseTool(R.string.drawing_eraser);
        assertEquals(ToolType.ERASER, viewModel().getTool().getValue());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(BrushDialogFragment.TAG));
        // The tool button's icon must match the eraser drawable pixel for pixel.
        assertTrue(bitmap(activity.getDrawable(R.drawable.button_eraser))
                .sameAs(bitmap(((ImageButton) button(R.string.drawing_tool)).getDrawable())));

        click(R.string.drawing_tool);
        dialogButton(R.string.drawing_glow).performClick();
        idle();
        // Glow is not a tool, so the dialog stays open after it is tapped; the glow state reads
        // DEFAULT and its button shows as selected.
        assertEquals(ButtonMode.DEFAULT, viewModel().getGlowState().getValue());
        assertTrue(dialogButton(R.string.drawing_glow).isSelected());
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(BrushDialogFragment.TAG);
        // The size slider is the first child of the dialog's bottom part; it starts at step 5,
        // which the formatter shows as 10.
        Slider slider = (Slider) ((ViewGroup) dialog.requireDialog().findViewById(R.id.bottomPart)).getChildAt(0);
        assertEquals(5f, slider.getValue(), 0f);
        // Steps 1, 5 and 9 show as sizes 2, 10 and 50; a step between whole steps, such as 4.5,
        // shows as 0.
        assertEquals("2", SizeLabelFormatter.INSTANCE.getFormattedValue(1f));
        assertEquals("10", SizeLabelFormatter.INSTANCE.getFormattedValue(5f));
        assertEquals("50", SizeLabelFormatter.INSTANCE.getFormattedValue(9f));
        assertEquals("0", SizeLabelFormatter.INSTANCE.getFormattedValue(4.5f));

        // A tap at the slider's right end selects its last step; the size 50 must reach both the
        // view model and the canvas's stroke paint.
        long t = SystemClock.uptimeMillis();
        float right = slider.getWidth() - 1;
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, right, slider.getHeight() / 2f, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, right, slider.getHeight() / 2f, 0));
        idle();
        assertEquals(50f, viewModel().getBrushSize().getValue(), 0f);
        assertEquals(50f, canvas().strokePaint.getStrokeWidth(), 0f);

        // Choosing fill sets the tool in the view model and switches the canvas into its
        // flood-fill mode.
        dialogButton(R.string.drawing_fill).performClick();
        idle();
        assertEquals(ToolType.FLOOD_FILL, viewModel().getTool().getValue());
        assertTrue(canvas().floodFillMode);
    }

    // Job 7
    @Test
    public void eraserClearsPaintedPixels() {
        line();
        chooseTool(R.string.drawing_eraser);
        line();
        // The eraser leaves transparent pixels, not white ones; white comes only from the view's
        // background.
        assertEquals(0, Color.alpha(pixel(70, 50)));
        chooseTool(R.string.drawing_brush);
        touch(canvas(), 20, 90, 120, 90);
        assertEquals(RED, pixel(70, 90));
    }

    // Job 8
    @Test
    public void floodFillFillsClosedRegionOnly() {
        // Draws a closed square outline from (40, 40) to (140, 140), ending at its start point.
        touch(canvas(), 40, 40, 140, 40, 140, 140, 40, 140, 40, 40);
        RecyclerView palette = activity.findViewById(R.id.palette);
        chooseTool(R.string.drawing_fill);
        palette.getChildAt(3).performClick();
        idle();
        int green = Color.parseColor(activity.getResources().getStringArray(R.array.defaultPalette)[3]);
        // A tap inside the square fills the enclosed area. The red outline at (90, 40) and the
        // transparent area outside at (200, 200) stay unchanged.
        touch(canvas(), 90, 90);
        assertEquals(green, pixel(90, 90));
        assertEquals(green, pixel(60, 120));
        assertEquals(RED, pixel(90, 40));
        assertEquals(0, Color.alpha(pixel(200, 200)));
    }

    // Rule: fill tolerance (RGBA distance below 10 matches)
    @Test
    public void floodFillToleranceStopsAtDistanceTen() {
        // Channel differences from the target grey: pixel 1 differs by 5, 5, 0 (square root of 50,
        // about 7.1), so it matches. Pixel 2 differs by 6, 8, 0, exactly 10 and not below it, so
        // it stays. Pixel 3 equals the target but is never reached, because the fill spreads only
        // through connected matches.
        Bitmap bitmap = Bitmap.createBitmap(4, 1, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(new int[]{0xFF808080, 0xFF858580, 0xFF868880, 0xFF808080}, 0, 4, 0, 0, 4, 1);
        FloodFill fill = new FloodFill();
        fill.setBitmap(bitmap);
        fill.setTargetColor(0xFF808080);
        fill.fill(0, 0, Color.BLUE);
        assertEquals(Color.BLUE, bitmap.getPixel(0, 0));
        assertEquals(Color.BLUE, bitmap.getPixel(1, 0));
        assertEquals(0xFF868880, bitmap.getPixel(2, 0));
        assertEquals(0xFF808080, bitmap.getPixel(3, 0));
        // Without setTargetColor the target, alpha included, is the start pixel's colour
        bitmap.eraseColor(0xFF808080);
        fill = new FloodFill();
        fill.setBitmap(bitmap);
        fill.fill(0, 0, Color.BLUE);
        assertEquals(Color.BLUE, bitmap.getPixel(3, 0));
    }

    // Job 9
    @Test
    public void undoAndRedoRestorePixelsAndButtonsFollow() {
        View undo = button(R.string.drawing_undo);
        View redo = button(R.string.drawing_redo);
        // With an empty history both undo and redo start disabled.
        assertFalse(undo.isEnabled());
        // a fill gesture cancelled outside the picture, with no history yet, changes nothing
        viewModel().getTool().setValue(ToolType.FLOOD_FILL);
        long t = SystemClock.uptimeMillis();
        // stateIndex -1 stands for an empty history; the cancelled fill must not add a state.
        canvas().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, -5, -5, 0));
        assertEquals(-1, canvas().stateIndex);
        viewModel().getTool().setValue(ToolType.BRUSH);
        line();
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());
        // Undoing the only stroke returns to the empty picture, so undo turns off and redo turns
        // on.
        click(R.string.drawing_undo);
        assertEquals(0, Color.alpha(pixel(70, 50)));
        assertFalse(undo.isEnabled());
        assertTrue(redo.isEnabled());
        // a stroke cut short by a two-finger pan is wiped and keeps the redo step
        canvas().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 100, 0));
        canvas().dispatchTouchEvent(MotionEvent.obtain(t, t + 1, MotionEvent.ACTION_MOVE, 120, 100, 0));
        canvas().dispatchTouchEvent(MotionEvent.obtain(t, t + 2, MotionEvent.ACTION_CANCEL, 120, 100, 0));
        idle();
        // A cancelled stroke is wiped and not recorded, so the redo step survives and redo brings
        // back the first line.
        assertEquals(0, Color.alpha(pixel(70, 100)));
        assertTrue(redo.isEnabled());
        click(R.string.drawing_redo);
        assertEquals(RED, pixel(70, 50));
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());
    }

    // Rule: history limit and cache trimming
    @Test
    public void historyKeepsTwentyUndoableStatesAndDropsOlderCaches() {
        // Each of the 25 strokes is drawn 12 px lower than the one before, starting at y = 10, and
        // each adds one history state.
        for (int i = 0; i < 25; i++) {
            touch(canvas(), 10, 10 + i * 12, 60, 10 + i * 12);
        }
        CanvasView canvas = canvas();
        // Bitmap caches are kept only from state 5 on: 25 states minus the 20 undoable ones.
        assertEquals(5, canvas.cacheStart);
        assertNull(canvas.states.get(4).bitmapCache);
        assertNotNull(canvas.states.get(5).bitmapCache);
        // 25 strokes leave stateIndex at 24; 19 undos bring it to 5, the oldest cached state,
        // where undo turns off.
        for (int i = 0; i < 19; i++) click(R.string.drawing_undo);
        assertEquals(5, canvas.stateIndex);
        assertFalse(button(R.string.drawing_undo).isEnabled());
        assertEquals(RED, pixel(30, 10 + 5 * 12));
        // Stroke 5 remains in the restored picture while stroke 6 is gone; the restored bitmap
        // reads white there, not transparent.
        assertEquals(Color.WHITE, pixel(30, 10 + 6 * 12));
    }

    // Job 10
    @Test
    public void pinchZoomsAndZoomButtonResetsIt() {
        ZoomLayout zoom = (ZoomLayout) canvas().getParent();
        // The scale that fits the canvas at start; the zoom button must bring it back.
        float fit = zoom.zoomScale;
        ViewGroup root = (ViewGroup) activity.findViewById(R.id.drawing_fragment).getParent();
        View zoomButton = null;
        // The zoom button is taken as the last ImageButton among the children of the fragment's
        // parent.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof ImageButton) zoomButton = root.getChildAt(i);
        }
        assertEquals(View.INVISIBLE, zoomButton.getVisibility());
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        zoom.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 60, 200, 0));
        float beforePan = 0;
        // Steps 1-10 spread the two fingers (pinch), steps 11-14 move both 10 px right (pan).
        for (int i = 0; i <= 14; i++) {
            MotionEvent.PointerCoords a = new MotionEvent.PointerCoords();
            MotionEvent.PointerCoords b = new MotionEvent.PointerCoords();
            // During the pinch each finger moves 5 px outward per step: a goes from 60 to 10 and b
            // from 260 to 310, widening the gap from 200 to 300. From step 11 a shared shift of
            // 10, 20, 30, then 40 px pans both fingers.
            int shift = Math.max(0, i - 10) * 10;
            a.x = 60 - Math.min(i, 10) * 5 + shift;
            b.x = 260 + Math.min(i, 10) * 5 + shift;
            a.y = b.y = 200;
            // Step 0 adds the second finger, with pointer index 1 packed into the action bits.
            int action = i == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            zoom.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i + 1, action, 2, props,
                    new MotionEvent.PointerCoords[]{a, b}, 0, 0, 1, 1, 0, 0, 0, 0));
            if (i == 10) beforePan = canvas().getTranslationX();
        }
        idle();
        assertTrue(zoom.zoomScale > fit);
        // The 40 px pan after the pinch moves the canvas's X translation by 40, within 1 px.
        assertEquals(beforePan + 40, canvas().getTranslationX(), 1f);
        assertEquals(View.VISIBLE, zoomButton.getVisibility());
        zoomButton.performClick();
        idle();
        assertEquals(fit, zoom.zoomScale, 0.001f);
        assertEquals(View.INVISIBLE, zoomButton.getVisibility());
    }

    // Toolbar rules: the gallery button is not clickable while saving; settings opens its dialog
    @Test
    public void galleryWaitsWhileSavingAndSettingsOpensItsDialog() {
        View gallery = button(R.string.drawing_gallery);
        // While a save is running, the gallery button stops being clickable.
        viewModel().isSaving().setValue(true);
        idle();
        assertFalse(gallery.isClickable());
        viewModel().isSaving().setValue(false);
        idle();
        assertTrue(gallery.isClickable());
        click(R.string.drawing_settings);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(SettingsDialogFragment.TAG));
    }

    // Job 11
    @Test
    public void newClearsAtOnceWithoutHistoryAndAsksToSaveWithIt() {
        Dialog before = ShadowDialog.getLatestDialog();
        click(R.string.drawing_new);
        // On an empty picture, new clears without a dialog, so the newest dialog is still the one
        // from before.
        assertEquals(before, ShadowDialog.getLatestDialog());
        line();
        click(R.string.drawing_new);
        AlertDialog dialog = latestAlert();
        // After a stroke, new asks first; its negative button clears the picture and resets the
        // history to empty.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(0, Color.alpha(pixel(70, 50)));
        assertEquals(-1, canvas().stateIndex);
    }

    private File[] saved() {
        File[] files = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // listFiles returns null when the folder does not exist, and that case is turned into an
        // empty array.
        return files == null ? new File[0] : files;
    }

    private void awaitSave() throws InterruptedException {
        // Polls up to 200 times, 10 ms apart (about 2 s), until isSaving is exactly FALSE; a null
        // value keeps it waiting. On timeout it returns quietly and the later assertions fail.
        for (int i = 0; i < 200 && !Boolean.FALSE.equals(viewModel().isSaving().getValue()); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    // Job 12
    @Test
    public void saveWritesReadableJpegIntoPicturesAndToasts() throws Exception {
        line();
        click(R.string.drawing_save);
        awaitSave();
        File[] files = saved();
        assertEquals(1, files.length);
        // Saved names are PIC followed by digits, with a .jpg extension.
        assertTrue(files[0].getName().matches("PIC\\d+\\.jpg"));
        Bitmap image = BitmapFactory.decodeFile(files[0].getPath());
        assertEquals(canvas().bitmap.getWidth(), image.getWidth());
        assertNear(RED, image.getPixel(70, 50));
        // Transparent parts of the canvas come out white in the JPEG, and the canvas itself stays
        // unchanged.
        assertNear(Color.WHITE, image.getPixel(70, 80));
        assertEquals(activity.getString(R.string.toast_saving_success), ShadowToast.getTextOfLatestToast());
        assertEquals(RED, pixel(70, 50));
    }

    // Job 13
    @Test
    public void shareLaunchesChooserForCachedJpegAndRemovesItOnReturn() {
        line();
        click(R.string.drawing_share);
        // The share action starts a chooser for a result that wraps an ACTION_SEND of a JPEG
        // stream.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        File temp = new File(activity.getExternalCacheDir(), "picture.jpg");
        assertNotNull(BitmapFactory.decodeFile(temp.getPath()));
        // Returning from the chooser deletes the temporary picture.jpg in the external cache.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        idle();
        assertFalse(temp.exists());
    }

    // Job 14
    @Test
    public void openPicksImageAndLoadsItScaledToScreen() throws Exception {
        File source = jpeg(new File(activity.getCacheDir(), "source.jpg"), 640, 480, Color.BLUE);
        click(R.string.drawing_open);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        idle();
        // The 640×480 image is scaled to the screen width and keeps its aspect ratio; a width of
        // 1080 would give a height of 810.
        int screen = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(screen, canvas().bitmap.getWidth());
        assertEquals(screen * 480 / 640, canvas().bitmap.getHeight());
        assertNear(Color.BLUE, pixel(10, 10));
        assertFalse(new File(activity.getExternalCacheDir(), "picture.jpg").exists());

        // Once the picture has a stroke, open asks first; the negative button goes straight on to
        // the picker.
        line();
        click(R.string.drawing_open);
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    // Job 15
    @Test
    public void cameraSavesFirstThenLaunchesCaptureAndLoadsPhotoScaled() throws Exception {
        // Registers an activity for the capture intent so the camera action finds one to launch.
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "camera.app";
        info.activityInfo.name = "Camera";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(capture, info);
        line();
        click(R.string.drawing_camera);
        // The positive button saves the picture first; the capture is launched only after that.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        awaitSave();
        assertEquals(1, saved().length);
        Intent launched = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, launched.getAction());
        assertNotNull(launched.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        // Writes a portrait 400×800 photo where the capture would leave it, before delivering the
        // result.
        File photo = jpeg(new File(activity.getExternalCacheDir(), "picture.jpg"), 400, 800, Color.GREEN);
        shadowOf(activity).receiveResult(launched, Activity.RESULT_OK, null);
        idle();
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        assertEquals(height, canvas().bitmap.getHeight());
        // The photo is scaled to the screen height and keeps its aspect ratio: for a height of
        // 1920 the width is round(400 × 1920 / 800) = 960.
        assertEquals(Math.round(400f * height / 800), canvas().bitmap.getWidth());
        assertNear(Color.GREEN, pixel(5, 5));
        assertFalse(photo.exists());

        // A cancelled capture loads nothing, even with a picture left in the cache
        click(R.string.drawing_camera);
        launched = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A red picture is left in the cache so that a cancelled capture can be shown to ignore
        // it; the canvas stays green.
        jpeg(photo, 100, 100, Color.RED);
        shadowOf(activity).receiveResult(launched, Activity.RESULT_CANCELED, null);
        idle();
        assertNear(Color.GREEN, pixel(5, 5));
    }
}
