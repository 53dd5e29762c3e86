// Stand-in for Google User Messaging Platform consent internals (not served here): consent state in SharedPreferences, no form.
package l.b.b.c.e.d;

import android.content.Context;
import android.webkit.WebView;

/** The consent form's web view. */
public final class e0 extends WebView {
    public e0(Context context) {
        super(context);
    }
}
