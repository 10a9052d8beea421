// Stands in for kotlin.collections.MapWithDefaultImpl (read-only view of a map).
package ff;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class w_2<K, V> extends AbstractMap<K, V> implements v_2<K, V> {
    private final Map<K, V> map;

    /**
     * Holds no default-value function, unlike the Kotlin class.
     */
    public w_2(Map<K, V> map) {
        this.map = map;
    }

    @Override
    public Map<K, V> e() {
        return map;
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return Collections.unmodifiableMap(map).entrySet();
    }
}
