// Stand-in for the Play Billing library (not served here): SKU details parsed from their JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    public final String a;
    public final JSONObject b;

    public SkuDetails(String originalJson) throws JSONException {
        a = originalJson;
        b = new JSONObject(originalJson);
    }

    /** SKU */
    public String a() {
        return b.optString("productId");
    }

    /** type */
    public String b() {
        return b.optString("type");
    }

    /** package name */
    public String c() {
        return b.optString("packageName");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
