// Stand-in for the Play Billing library (not served here): a client on a device without a billing service; it answers unpaid.
package l.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/** Buy-intent request replacing a SKU; without a connected service it answers "disconnected". */
public final class y implements Callable<Bundle> {
    public y(b client, d_2 params, SkuDetails details) {
    }

    @Override
    public Bundle call() {
        return b.disconnected();
    }
}
