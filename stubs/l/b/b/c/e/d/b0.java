// Stand-in for Google User Messaging Platform consent internals (not served here): consent state in SharedPreferences, no form.
package l.b.b.c.e.d;

/** A consent form's source: a = base URL, b = HTML. */
public final class b0 {
    public final String a;
    public final String b;

    public b0(String baseUrl, String html) {
        a = baseUrl;
        b = html;
    }
}
