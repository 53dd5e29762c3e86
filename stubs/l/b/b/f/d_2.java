// Stand-in for Google User Messaging Platform consent (not served here): consent state in SharedPreferences, no form.
package l.b.b.f;

/** FormError: a = error code, b = message. */
public final class d_2 {
    public final int a;
    public final String b;

    public d_2(int code, String message) {
        a = code;
        b = message;
    }
}
