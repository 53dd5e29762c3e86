// Adapter: obfuscated name of kotlin.jvm.internal.Lambda (base of compiled lambdas), extends the real class.
package o.s.b;

public abstract class h_2 extends kotlin.jvm.internal.Lambda<Object> {
    public h_2(int arity) {
        super(arity);
    }
}
