// Stand-in for the Play Billing library (not served here): a purchase record parsed from its JSON.
package com.android.billingclient.api;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    private final JSONObject json;

    /**
     * The signature is ignored here, while the library keeps it.
     */
    public Purchase(String originalJson, String signature) throws JSONException {
        json = new JSONObject(originalJson);
    }

    /** The SKU bought. */
    public String a() {
        return json.optString("productId");
    }

    /** PurchasesResult: a = the purchases, b = the billing result. */
    public static final class a {
        public final List<Purchase> a;
        public final l.a.a.a.e b;

        public a(l.a.a.a.e result, List<Purchase> purchases) {
            this.b = result;
            this.a = purchases;
        }
    }
}
