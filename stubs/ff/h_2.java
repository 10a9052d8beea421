// Stands in for kotlin.collections.CollectionsKt__IterablesKt (collectionSizeOrDefault).
package ff;

public final class h_2 {
    public static int R(Iterable<?> iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
