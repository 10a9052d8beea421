// Stands in for kotlin.text.StringsKt (alias; trim()).
package yf;

public final class StringsKt {
    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
