// Stand-in for the Play Billing library (not served here): a client on a device without a billing service; it answers unpaid.
package l.a.a.a;

import java.util.List;
import java.util.concurrent.Callable;

/** SKU details query; without a connected service it reports the disconnection. */
public final class k_2 implements Callable<Void> {
    private final g listener;

    public k_2(b client, String type, List<r_2> skus, g listener) {
        this.listener = listener;
    }

    @Override
    public Void call() {
        listener.a(p_2.j, null);
        return null;
    }
}
