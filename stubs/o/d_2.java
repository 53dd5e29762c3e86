// Adapter: obfuscated name of kotlin.Lazy (getValue), made by l.b.b.d.a.A0/B0 over the real kotlin.Lazy.
package o;

public interface d_2<T> {
    T getValue();
}
