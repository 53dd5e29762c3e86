// Stand-in for the Play Billing library (not served here): a client on a device without a billing service; it answers unpaid.
package l.a.a.a;

/** Runs when a SKU details query times out. */
public final class u implements Runnable {
    private final g listener;

    public u(g listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(p_2.k, null);
    }
}
