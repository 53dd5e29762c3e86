// Stand-in for Google User Messaging Platform consent internals (not served here): consent state in SharedPreferences, no form.
package l.b.b.c.e.d;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Reports the form loaded once its page has finished. */
public final class f0 extends WebViewClient {
    private final e0 view;

    public f0(e0 view, Object unused) {
        this.view = view;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        s form = (s) view.getTag();
        if (form == null) {
            return;
        }
        w listeners = form.i.getAndSet(null);
        if (listeners != null) {
            listeners.loaded.a(form);
        }
    }
}
