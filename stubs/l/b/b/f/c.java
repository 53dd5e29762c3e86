// Stand-in for Google User Messaging Platform consent (not served here): consent state in SharedPreferences, no form.
package l.b.b.f;

/** ConsentRequestParameters. */
public final class c {
    public final boolean a;

    public c(a builder, Object unused) {
        this.a = builder.a;
    }

    /** Builder: a = tag for under age of consent. */
    public static final class a {
        public boolean a;
    }
}
