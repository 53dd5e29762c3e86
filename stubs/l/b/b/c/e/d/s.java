// Stand-in for Google User Messaging Platform consent internals (not served here): consent state in SharedPreferences, no form.
package l.b.b.c.e.d;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.webkit.WebView;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** ConsentForm. */
public final class s implements l.b.b.f.a {
    public final Application a;
    public final Host b = new Host();
    public final b0 d;
    public final y.Provider<e0> e;
    public Dialog f;
    public WebView g;
    public final AtomicBoolean h = new AtomicBoolean();
    public final AtomicReference<w> i = new AtomicReference<>();
    public final AtomicReference<l.b.b.f.a.a_2> j = new AtomicReference<>();
    public final AtomicReference<x> k = new AtomicReference<>();

    s(Application application, b0 source) {
        a = application;
        d = source;
        e = () -> {
            e0 view = new e0(application);
            view.setTag(this);
            return view;
        };
    }

    /** Closes the form and tells the dismiss listener. */
    void dismiss(l.b.b.f.d_2 error) {
        if (f != null) {
            f.dismiss();
            f = null;
        }
        x callbacks = k.getAndSet(null);
        if (callbacks != null) {
            a.unregisterActivityLifecycleCallbacks(callbacks);
        }
        l.b.b.f.a.a_2 listener = j.getAndSet(null);
        if (listener != null) {
            listener.a(error);
        }
    }

    public static final class Host {
        public Activity a;
    }
}
