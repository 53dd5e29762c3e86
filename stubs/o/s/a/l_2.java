// Adapter: obfuscated name of kotlin.jvm.functions.Function1 (s = invoke), a Java SAM interface.
package o.s.a;

public interface l_2<P, R> {
    R s(P p);
}
