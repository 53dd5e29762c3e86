// Stand-in for Google User Messaging Platform consent internals (not served here): consent state in SharedPreferences, no form.
package l.b.b.c.e.d;

import android.os.Handler;
import android.os.Looper;

/** Main-thread handler. */
public final class c1 {
    public static final Handler a = new Handler(Looper.getMainLooper());

    private c1() {
    }
}
