// Stands in for kotlin.text.Regex (split = a).
package yf;

import java.util.List;

public class Regex {
    private final kotlin.text.Regex regex;

    public Regex(String pattern) {
        regex = new kotlin.text.Regex(pattern);
    }

    public List<String> a(CharSequence input) {
        return regex.split(input, 0);
    }
}
