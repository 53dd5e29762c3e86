// Stand-in for Google User Messaging Platform consent internals (not served here): consent state in SharedPreferences, no form.
package l.b.b.c.e.d;

/** Listeners waiting for a form to load. */
public final class w {
    final l.b.b.f.f loaded;
    final l.b.b.f.e failed;

    public w(l.b.b.f.f loaded, l.b.b.f.e failed, Object unused) {
        this.loaded = loaded;
        this.failed = failed;
    }
}
