/*
 * Handles the result of the "adfree" details query started by BillingServiceImpl.refresh. On code
 * 0 it stores the details on the service. It then queries in-app purchases synchronously and sets
 * the service's purchased flag to whether an "adfree" purchase is present. It writes the service's
 * fields directly and does nothing for any non-zero code.
 */
package app.ads;

import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import l.a.a.a.p_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SkuDetailsListener implements l.a.a.a.g {
   @Override
   public final void a(@NotNull l.a.a.a.e billingResult, @Nullable List<SkuDetails> skuDetails) {
      Log.d("BillingServiceImpl", billingResult.a + ", " + skuDetails);
      if (billingResult.a == 0) {
         BillingServiceImpl service = this.service;
         // Stored even when skuDetails is null, which clears any earlier list so that getSku
         // returns "".
         service.skuDetails = skuDetails;
         l.a.a.a.b client = (l.a.a.a.b) service.billingClient;
         boolean ready = client.a();
         Object adFreePurchase = null;
         // Query the purchases of in-app items
         Purchase.a result;
         if (!ready) {
            result = new Purchase.a(p_2.j, null);
         } else if (TextUtils.isEmpty("inapp")) {
            l.b.b.c.e.f.a.b("BillingClient", "Please provide a valid SKU type.");
            result = new Purchase.a(p_2.e, null);
         } else {
            // Blocks up to 5000 ms. A timeout or cancellation yields p_2.k and any other exception
            // p_2.h, both with no purchase list.
            Future future = client.b(new l.a.a.a.i_2(client, "inapp"), 5000L, null);
            try {
               result = (Purchase.a) future.get(5000L, TimeUnit.MILLISECONDS);
            } catch (TimeoutException | CancellationException e) {
               result = new Purchase.a(p_2.k, null);
            } catch (Exception e) {
               result = new Purchase.a(p_2.h, null);
            }
         }
         Iterable purchases = result.a;
         Log.d("BillingServiceImpl", String.valueOf(purchases));
         if (purchases != null) {
            for (Object element : purchases) {
               Purchase purchase = (Purchase) element;
               String sku = purchase.a();
               if (Objects.equals(sku, "adfree")) {
                  adFreePurchase = element;
                  break;
               }
            }
         }

         // A failed or empty purchase query sets purchased to false, overwriting an earlier true
         // from the purchases callback.
         this.service.purchased = adFreePurchase != null;
      }

   }

   public SkuDetailsListener(@NotNull BillingServiceImpl service) {
      super();
      this.service = service;
   }

   public final BillingServiceImpl service;
}
