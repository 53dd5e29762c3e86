// Stand-in for Google User Messaging Platform consent internals (not served here): consent state in SharedPreferences, no form.
package l.b.b.c.e.d;

import android.content.Context;

/** Per-application holder of the consent information and the form loader. */
public final class a1 {
    private static a1 instance;
    private final Context context;
    private final w1 information;

    private a1(Context context) {
        this.context = context;
        this.information = new w1(new l_2(context), new y(context));
    }

    public static synchronized a1 a(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new a1(app);
        }
        return instance;
    }

    /** ConsentInformation */
    public w1 b() {
        return information;
    }

    /** Form loader */
    public y c() {
        return information.c;
    }
}
