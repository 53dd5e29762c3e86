// Stand-in for the Play Billing library (not served here): a client on a device without a billing service; it answers unpaid.
package l.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receiver of purchase updates; hands the response code to the purchases listener. */
public final class s extends BroadcastReceiver {
    public final f a_4;
    public boolean b;
    public final t c;

    s(t manager, f listener) {
        c = manager;
        a_4 = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        e result = new e();
        result.a = l.b.b.c.e.f.a.d(intent.getExtras(), "BillingBroadcastManager");
        result.b = l.b.b.c.e.f.a.e(intent.getExtras(), "BillingBroadcastManager");
        // Purchases null; the library reads them from extras.
        a_4.a(result, null);
    }
}
