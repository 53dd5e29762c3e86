// Adapter: obfuscated name of kotlin.Unit (a = the one instance).
package o;

public final class n_2 {
    public static final n_2 a = new n_2();

    private n_2() {
    }
}
