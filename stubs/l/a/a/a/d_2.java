// Stand-in for the Play Billing library (not served here): a client on a device without a billing service; it answers unpaid.
package l.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

/** BillingFlowParams. */
public final class d_2 {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public String e;
    public int f;
    public ArrayList<SkuDetails> g;
    public boolean h;
}
