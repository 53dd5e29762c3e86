// Adapter: obfuscated name of kotlin.jvm.functions.Function2 (n = invoke), a Java SAM interface.
package o.s.a;

public interface p_2<P1, P2, R> {
    R n(P1 p1, P2 p2);
}
