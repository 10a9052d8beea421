// Stands in for kotlin.collections.CollectionsKt___CollectionsKt.
package ff;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class m_2 {
    public static <T> List<T> X(Iterable<? extends T> iterable, int n) {
        return CollectionsKt.drop(iterable, n);
    }

    public static <T> List<T> d0(Iterable<? extends T> iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    public static <T> T a0(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> List<T> c0(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static <T> ArrayList<T> g0(Collection<? extends T> collection) {
        return new ArrayList<>(collection);
    }

    public static <T> List<T> W(Iterable<? extends T> iterable) {
        return CollectionsKt.distinct(iterable);
    }

    public static <T> T Y(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }
}
