// Stand-in for the Play Billing library (not served here): a client on a device without a billing service; it answers unpaid.
package l.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

/** Purchases query; without a connected service there are no purchases. */
public final class i_2 implements Callable<Purchase.a> {
    public i_2(b client, String type) {
    }

    @Override
    public Purchase.a call() {
        return new Purchase.a(p_2.j, null);
    }
}
