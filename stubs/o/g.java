// Adapter: obfuscated name of kotlin.Pair with its fields readable (e = first, f = second).
package o;

public final class g<A, B> {
    public final A e;
    public final B f;

    public g(A first, B second) {
        this.e = first;
        this.f = second;
    }
}
