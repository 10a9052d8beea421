// Stands in for an R8-outlined string concatenation.
package d1;

public final class Format {
    public static String wrap(String prefix, String middle, String suffix) {
        return prefix + middle + suffix;
    }
}
