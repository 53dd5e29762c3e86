// Stand-in for Play Core tasks (not served here): OnCompleteListener.
package l.b.b.e.a.h;

public interface a<ResultT> {
    void a(r_2<ResultT> task);
}
