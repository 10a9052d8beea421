// Stands in for kotlin.text.StringsKt__StringsKt.
package yf;

import java.util.List;

import kotlin.text.StringsKt;

public final class i_2 {
    public static boolean E(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean F(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    public static String N(String text, String delimiter) {
        return StringsKt.substringAfter(text, delimiter, text);
    }

    public static String O(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static List<String> Q(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static CharSequence S(CharSequence text) {
        return StringsKt.trim(text);
    }
}
