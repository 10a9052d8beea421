// Stands in for kotlin.collections.MapsKt (toMap over ef.f_2 pairs).
package ff;

import java.util.LinkedHashMap;
import java.util.Map;

public final class u_2 {
    public static <K, V> Map<K, V> E(Iterable<? extends ef.f_2<? extends K, ? extends V>> pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (ef.f_2<? extends K, ? extends V> pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
