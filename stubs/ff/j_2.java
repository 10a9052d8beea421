// Stands in for kotlin.collections.CollectionsKt__MutableCollectionsJVMKt (sortWith).
package ff;

import java.util.Comparator;
import java.util.List;

public final class j_2 {
    public static <T> void T(List<T> list, Comparator<? super T> comparator) {
        kotlin.collections.CollectionsKt.sortWith(list, comparator);
    }
}
