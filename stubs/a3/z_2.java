// Stands in for two outside helpers under one written name: a null check (l) and a fade screen transition (g).
package a3;

import android.app.Activity;

public final class z_2 {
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
