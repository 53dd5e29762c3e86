// Stand-in for Google User Messaging Platform consent internals (not served here): consent state in SharedPreferences, no form.
package l.b.b.c.e.d;

/** Fails the form load when it has not finished in time. */
public final class v implements Runnable {
    private final s form;

    public v(s form) {
        this.form = form;
    }

    @Override
    public void run() {
        w listeners = form.i.getAndSet(null);
        if (listeners != null) {
            listeners.failed.b(new x1(2, "Web view timed out.").a());
        }
    }
}
