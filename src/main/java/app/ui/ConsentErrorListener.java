/*
 * Handles a failed load by logging the error's a value under DrawingActivity.TAG; no retry or
 * other action follows.
 */
package app.ui;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import ru.zendetra.risovalka.drawing.DrawingActivity;

public final class ConsentErrorListener implements l.b.b.f.e {
    @Override
    public void b(l.b.b.f.d_2 error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Log.d(DrawingActivity.TAG, "Consent form load error: " + error.a);
    }
}
