// Stand-in for the Play Billing library (not served here): a client on a device without a billing service; it answers unpaid.
package l.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/** Plain buy-intent request; without a connected service it answers "disconnected". */
public final class h_2 implements Callable<Bundle> {
    public h_2(b client, SkuDetails details, String type) {
    }

    @Override
    public Bundle call() {
        return b.disconnected();
    }
}
