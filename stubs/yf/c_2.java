// Stands in for kotlin.text.Regex (split = a).
package yf;

import java.util.List;

public final class c_2 {
    private final kotlin.text.Regex regex;

    public c_2(String pattern) {
        regex = new kotlin.text.Regex(pattern);
    }

    public List<String> a(CharSequence input) {
        return regex.split(input, 0);
    }
}
