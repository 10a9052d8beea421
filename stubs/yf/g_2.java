// Stands in for kotlin.text.StringsKt__StringsJVMKt.
package yf;

import kotlin.text.StringsKt;

public final class g_2 {
    public static boolean D(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    public static boolean y(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    public static String C(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
