// Stand-in for the Play Billing library (not served here): a client on a device without a billing service; it answers unpaid.
package l.a.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Connection to the billing service; this stand-in has no service interface to talk to. */
public final class o_2 implements ServiceConnection {
    private final b client;
    private final c listener;

    public o_2(b client, c listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Unlike the library, connecting leaves the client disconnected.
        client.a_4 = 0;
        listener.a(p_2.b);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.a_4 = 0;
        listener.b();
    }
}
