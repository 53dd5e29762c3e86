// Stand-in for Google User Messaging Platform consent internals (not served here): consent state in SharedPreferences, no form.
package l.b.b.c.e.d;

/** ConsentInformation: a = store, b = request executor, c = form loader. */
public final class w1 implements l.b.b.f.b {
    public final l_2 a;
    public final a2 b;
    public final y c;

    w1(l_2 store, y loader) {
        a = store;
        b = new a2(store);
        c = loader;
    }
}
