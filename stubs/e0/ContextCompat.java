// Stands in for androidx.core.content.ContextCompat (alias).
package e0;

import android.content.Context;

public final class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
