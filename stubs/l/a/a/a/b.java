// Stand-in for the Play Billing library (not served here): a client on a device without a billing service; it answers unpaid.
package l.a.a.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** BillingClientImpl. a_4 = connection state (0 disconnected, 1 connecting, 2 connected, 3 closed). */
public final class b extends a {
    private static ExecutorService executor;

    public int a_4;
    public final String b = "3.0.3";
    public final t d;
    public final Context e;
    public o_2 g;
    /** Features of a connected service; none here. */
    public boolean h, i, k, l_3, n, o, p, q;

    public b(String unused, Context context, f listener) {
        e = context.getApplicationContext();
        d = new t(e, listener);
    }

    /** isReady */
    public boolean a() {
        return a_4 == 2 && g != null;
    }

    /** Runs a service call in the background; onTimeout runs on the main thread if it does not finish in time. */
    public synchronized Future<?> b(Callable<?> call, long timeoutMs, Runnable onTimeout) {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        Future<?> future = executor.submit(call);
        if (onTimeout != null) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMs);
        }
        return future;
    }

    static Bundle disconnected() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", -1);
        return bundle;
    }
}
