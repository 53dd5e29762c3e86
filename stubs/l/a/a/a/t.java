// Stand-in for the Play Billing library (not served here): a client on a device without a billing service; it answers unpaid.
package l.a.a.a;

import android.content.Context;

/** Broadcast manager holding the purchases-updated receiver. */
public final class t {
    public final Context a;
    public final s b;

    t(Context context, f listener) {
        a = context;
        b = new s(this, listener);
    }
}
