/*
 * Same window-insets handling as ScrimInsetsListener, but for a ScrimInsetsRelativeLayout. On each
 * dispatch the system window insets are copied into the layout's j rectangle and drawing is
 * switched off whenever i is null. A redraw is then posted for the next animation frame, and the
 * insets are returned consumed.
 */
package ui.insets;

import android.graphics.Rect;
import android.view.View;

import com.mikepenz.materialize.view.ScrimInsetsRelativeLayout;

import java.util.WeakHashMap;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class ScrimInsetsRelativeListener implements OnApplyWindowInsetsListener {
    public final ScrimInsetsRelativeLayout layout;

    public ScrimInsetsRelativeListener(ScrimInsetsRelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        setWindowInsets(layout, insets);
        // Consuming the system insets here keeps them from reaching views dispatched after this
        // layout.
        return insets.consumeSystemWindowInsets();
    }

    private void setWindowInsets(ScrimInsetsRelativeLayout insetsLayout, WindowInsetsCompat insets) {
        // Update the inset and draw rectangles.
        if (insetsLayout.j == null) {
            insetsLayout.j = new Rect();
        }
        insetsLayout.j.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());

        insetsLayout.setWillNotDraw(insetsLayout.i == null);
        ViewCompat.postInvalidateOnAnimation(insetsLayout);
    }
}
