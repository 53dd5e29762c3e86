package app.ui;

import android.util.Log;

import o.s.b.g;
import ru.zendetra.risovalka.drawing.DrawingActivity;

/**
 * Only logs the load error. Nothing retries and the flow does not continue from here.
 */
public final class ConsentErrorListener implements l.b.b.f.e {
    @Override
    public void b(l.b.b.f.d_2 error) {
        g.e(error, "error");
        Log.d(DrawingActivity.TAG, "Consent form load error: " + error.a);
    }
}
