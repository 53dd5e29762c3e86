// Stand-in for Google User Messaging Platform consent internals (not served here): consent state in SharedPreferences, no form.
package l.b.b.c.e.d;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * One consent info request. No consent server is reachable here, so no form is required: the status
 * NOT_REQUIRED (1) is stored when nothing is stored yet and success is answered on the main thread.
 */
public final class d2 implements Runnable {
    private final a2 executor;
    private final l.b.b.f.b.b_2 success;

    public d2(a2 executor, Activity activity, l.b.b.f.c params, l.b.b.f.b.b_2 success, l.b.b.f.b.a failure) {
        this.executor = executor;
        this.success = success;
    }

    @Override
    public void run() {
        if (!executor.a.b.contains("consent_status")) {
            executor.a.b.edit().putInt("consent_status", 1).putInt("consent_type", 0).commit();
        }
        new Handler(Looper.getMainLooper()).post(success::a);
    }
}
