// Stand-in for Google User Messaging Platform consent internals (not served here): consent state in SharedPreferences, no form.
package l.b.b.c.e.d;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** Consent store: a = context, b = the SDK's preferences, c = keys written to the default preferences. */
public final class l_2 {
    public final Context a;
    public final SharedPreferences b;
    public final Set<String> c = new HashSet<>();

    l_2(Context context) {
        a = context;
        b = context.getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", Context.MODE_PRIVATE);
    }
}
