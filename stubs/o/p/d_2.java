// Adapter: obfuscated name of kotlin.collections.MapsKt (h = getValue), hands on to the Kotlin stdlib.
package o.p;

import java.util.Map;

public final class d_2 {
    private d_2() {
    }

    public static <K, V> V h(Map<K, ? extends V> map, K key) {
        return kotlin.collections.MapsKt.getValue(map, key);
    }
}
