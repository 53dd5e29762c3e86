// Stand-in for Google User Messaging Platform consent internals (not served here): consent state in SharedPreferences, no form.
package l.b.b.c.e.d;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Runs consent info requests in the background. */
public final class a2 {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    public final l_2 a;
    public final Executor c = EXECUTOR;

    a2(l_2 store) {
        a = store;
    }
}
