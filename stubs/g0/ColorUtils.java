// Stands in for androidx.core.graphics.ColorUtils (h = its private constrain to 0..255).
package g0;

public final class ColorUtils {
    public static int h(int value) {
        return value < 0 ? 0 : Math.min(value, 255);
    }
}
