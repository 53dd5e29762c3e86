/*
 * Contract for one purchasable SKU: refresh or query its state, launch the purchase, and notify
 * listeners.
 */
package app.ads;

import android.app.Activity;

public interface BillingService {
    String getSku();

    void refresh();

    void launchPurchase(Activity activity);

    boolean isPurchased();

    void addListener(BillingListener listener);

    interface BillingListener {
        void onPurchased(String sku);

        void onConnectionChanged(boolean connected);
    }
}
