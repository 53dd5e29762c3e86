// Adapter: obfuscated name of kotlin.jvm.internal.DefaultConstructorMarker (parameter type only, always null).
package o.s.b;

public final class e {
    private e() {
    }
}
