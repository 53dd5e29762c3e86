// Adapter: obfuscated name of kotlin.jvm.functions.Function0 (d = invoke), a Java SAM interface.
package o.s.a;

public interface a<R> {
    R d();
}
