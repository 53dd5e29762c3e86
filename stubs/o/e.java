// Adapter: obfuscated name of kotlin.LazyThreadSafetyMode; each constant names the real one.
package o;

public enum e {
    /**
     * Lacks Kotlin's PUBLICATION mode.
     */
    SYNCHRONIZED, NONE;

    public kotlin.LazyThreadSafetyMode real() {
        return kotlin.LazyThreadSafetyMode.valueOf(name());
    }
}
