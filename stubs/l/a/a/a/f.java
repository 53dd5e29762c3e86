// Stand-in for the Play Billing library (not served here): a client on a device without a billing service; it answers unpaid.
package l.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** PurchasesUpdatedListener. */
public interface f {
    void a(e billingResult, List<Purchase> purchases);
}
