// Stand-in for the Play Billing library (not served here): a client on a device without a billing service; it answers unpaid.
package l.a.a.a;

/** BillingClientStateListener: a = setup finished, b = service disconnected. */
public interface c {
    void a(e billingResult);

    void b();
}
