// Stands in for kotlin.collections.MapWithDefault.
package ff;

import java.util.Map;

public interface v_2<K, V> extends Map<K, V> {
    Map<K, V> e();
}
