// Stands in for androidx.core.widget.ImageViewCompat (setImageTintList = a).
package r0;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

public final class e_2 {
    public static void a(ImageView view, ColorStateList tint) {
        ImageViewCompat.setImageTintList(view, tint);
    }
}
