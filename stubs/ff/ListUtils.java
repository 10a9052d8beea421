// Stands in for kotlin.collections.CollectionsKt (alias; last()).
package ff;

import java.util.List;

public final class ListUtils {
    public static <T> T last(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.last(list);
    }
}
