// Stands in for kotlin.text.Regex (split = a) under a second written name; hands on to yf.Regex.
package yf;

public final class c_2 extends Regex {
    public c_2(String pattern) {
        super(pattern);
    }
}
