// Stands in for ExoPlayer util.Util.
package s6;

import android.os.Build;

import java.util.Locale;

public final class g0_2 {
    public static final int a = Build.VERSION.SDK_INT;

    public static String m(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
