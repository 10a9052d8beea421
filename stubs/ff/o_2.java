// Stands in for kotlin.collections.EmptyList.
package ff;

import java.util.List;

public final class o_2 {
    public static final List i = kotlin.collections.CollectionsKt.emptyList();
}
