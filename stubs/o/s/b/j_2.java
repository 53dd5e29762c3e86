// Adapter: obfuscated name of kotlin.jvm.internal.Reflection, hands on to the Kotlin stdlib.
package o.s.b;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class j_2 {
    private j_2() {
    }

    public static <T> KClass<T> a(Class<T> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
