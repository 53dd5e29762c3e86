// Stand-in for the Play Billing library (not served here): a client on a device without a billing service; it answers unpaid.
package l.a.a.a;

/** BillingClient. */
public abstract class a {
}
