// Stand-in for the Play Billing library (not served here): a client on a device without a billing service; it answers unpaid.
package l.a.a.a;

/** One SKU of a details query. */
public final class r_2 {
    public final String a;

    public r_2(String sku) {
        a = sku;
    }
}
