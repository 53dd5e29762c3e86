// Stand-in for Google User Messaging Platform consent internals (not served here).
package l.b.b.c.b.k;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public final class h_2 {
    private h_2() {
    }

    /** Removes the given keys from the app's default preferences. */
    public static void x0(Context context, Set<String> keys) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
