// Stand-in for the Play Billing library (not served here): a client on a device without a billing service; it answers unpaid.
package l.a.a.a;

/** The fixed BillingResults the client answers with. */
public final class p_2 {
    public static final e b = new e(3, "Billing service unavailable on device.");
    public static final e c = new e(5, "Client is already in the process of connecting to billing service.");
    public static final e e = new e(5, "Invalid purchase or SKU type.");
    public static final e f = new e(-2, "Client does not support extra params.");
    public static final e g = new e(-2, "Client does not support offer id token.");
    public static final e h = new e(6, "An internal error occurred.");
    public static final e i = new e(0, "");
    public static final e j = new e(-1, "Service connection is disconnected.");
    public static final e k = new e(-3, "Timeout communicating with service.");
    public static final e l = new e(-2, "Client does not support subscriptions.");
    public static final e m = new e(-2, "Client does not support subscriptions update.");
    public static final e n = new e(-2, "Client does not support multi-item purchases.");

    private p_2() {
    }
}
