/*
 * Loads the launcher activity class by name from the package manager's launch intent and drives it
 * through create, start and resume, then runs pending main-looper work so windows opened at
 * start-up exist. The decor view is drawn first, every other shown window is centered over it, and
 * print lists each drawn window's view tree.
 */
package ru.zendetra.risovalka;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: runs the launcher activity in its host, Robolectric, through the manifest's launcher intent and
 * the real Application, writes a screenshot of its windows to target/screen.png and prints what is on screen.
 * Run it with {@code mvn -q test -Dtest=Launcher}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
  @Test
  public void start() throws Exception {
    // Null if the manifest declares no launcher activity, which makes the getComponent call below
    // throw.
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("ru.zendetra.risovalka");
    Activity activity = Robolectric.buildActivity(Activity.class.getClassLoader()
        .loadClass(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    ShadowLooper.idleMainLooper();
    View screen = activity.getWindow().getDecorView();
    // Sized to the decor view, so a window larger than the activity is clipped.
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    List<View> windows = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
    // Moving the decor view to index 0 paints it first, so dialogs and other windows land on top.
    windows.remove(screen);
    windows.add(0, screen);
    for (View window : windows) {
      if (!window.isShown()) continue;
      // save and restoreToCount undo each window's translation before the next one. Example: a
      // 400x300 dialog over a 480x800 screen is shifted by (40, 250).
      int save = canvas.save();
      canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
      window.draw(canvas);
      canvas.restoreToCount(save);
      print(window, "");
    }
    try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println(activity.getClass().getSimpleName() + " is resumed; screenshot: target/screen.png");
  }

  private static void print(View view, String indent) {
    if (!view.isShown()) return;
    String id = "";
    try {
      // Only ids with a nonzero top byte name a resource package; ids from View.generateViewId
      // have it zero and are not looked up, and the catch covers ids still not found.
      if (view.getId() > 0 && view.getId() >>> 24 != 0) id = " @" + view.getResources().getResourceEntryName(view.getId());
    } catch (Resources.NotFoundException ignored) {
    }
    String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
    System.out.println(indent + view.getClass().getSimpleName() + id + text
        + " [" + view.getWidth() + "x" + view.getHeight() + "]");
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
  }
}
