// Stand-in for Google User Messaging Platform consent internals (not served here): consent state in SharedPreferences, no form.
package l.b.b.c.e.d;

/** Internal error that becomes a FormError. */
public final class x1 extends Exception {
    private final int code;

    public x1(int code, String message) {
        super(message);
        this.code = code;
    }

    public l.b.b.f.d_2 a() {
        return new l.b.b.f.d_2(code, getMessage());
    }
}
