package ru.zendetra.risovalka.dialogs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import java.util.function.BooleanSupplier;

import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import ru.zendetra.risovalka.drawing.DrawingActivity;

/** Starts the drawing screen as the app does and waits for the start-up flow. */
abstract class DialogsTestBase {
  /**
   * The same preferences file the tests seed before a start and read back afterwards. Mode 0 is
   * private.
   */
  static SharedPreferences prefs() {
    return RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0);
  }

  static DrawingActivity start() {
    // setup() runs create, start and resume. Idling the main looper then runs the work those steps
    // posted, such as the first dialog.
    DrawingActivity activity = Robolectric.buildActivity(DrawingActivity.class).setup().get();
    ShadowLooper.idleMainLooper();
    return activity;
  }

  /** The consent request answers from its own thread, so the main looper is run until the flow got there. */
  static void await(BooleanSupplier done) throws InterruptedException {
    // Polls up to 500 times at 10 ms, about five seconds, before the assertion below fails.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper();
    }
    assertTrue(done.getAsBoolean());
  }

  /**
   * Fetches the object the app's Koin container hands out, so a test reads or changes the same
   * instance the screen uses.
   */
  static <T> T koin(Class<T> type) {
    return GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(type), null, null);
  }

  /**
   * Takes the next activity started through the application off the queue, or null when none is
   * left.
   */
  static Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }
}
