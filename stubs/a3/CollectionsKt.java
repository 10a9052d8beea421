// Stands in for kotlin.collections.CollectionsKt (alias).
package a3;

import java.util.ArrayList;

public final class CollectionsKt {
    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return kotlin.collections.CollectionsKt.arrayListOf(elements);
    }

    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
