// Stand-in for the Play Billing library (not served here): a client on a device without a billing service; it answers unpaid.
package l.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/** Buy-intent request; without a connected service it answers "disconnected". */
public final class x implements Callable<Bundle> {
    public x(b client, int apiVersion, SkuDetails details, String type, d_2 params, Bundle extras) {
    }

    @Override
    public Bundle call() {
        return b.disconnected();
    }
}
