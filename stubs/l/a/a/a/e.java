// Stand-in for the Play Billing library (not served here): a client on a device without a billing service; it answers unpaid.
package l.a.a.a;

/** BillingResult: a = response code, b = debug message. */
public final class e {
    public int a;
    public String b = "";

    public e() {
    }

    e(int code, String message) {
        a = code;
        b = message;
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}
