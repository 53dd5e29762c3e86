// Stand-in for the Play Billing library (not served here): a client on a device without a billing service; it answers unpaid.
package l.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/** SkuDetailsResponseListener. */
public interface g {
    void a(e billingResult, List<SkuDetails> skuDetails);
}
