// Stand-in for Play Core tasks (not served here): a Task that is already complete when it is handed out.
package l.b.b.e.a.h;

public final class r_2<ResultT> {
    private final ResultT result;
    private final boolean successful;

    public r_2(ResultT result, boolean successful) {
        this.result = result;
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public ResultT getResult() {
        return result;
    }

    /** The task is complete, so the listener runs at once. */
    public r_2<ResultT> addOnCompleteListener(a<ResultT> listener) {
        listener.a(this);
        return this;
    }
}
