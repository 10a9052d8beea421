// Stands in for kotlin.collections.CollectionsKt / comparisons helpers, a null check and a screen transition.
package a3;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

public final class z_2 {
    @SafeVarargs
    public static <T> ArrayList<T> i(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static <T> List<T> w(T element) {
        return CollectionsKt.listOf(element);
    }

    public static int p(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static int n(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static void I() {
        CollectionsKt.throwIndexOverflow();
    }

    public static <T> T l(T value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }

    public static void g(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
