/*
 * Window-insets listener for a ScrimInsetsFrameLayout. On each dispatch it copies the four system
 * window insets into the layout's j rectangle and turns drawing off whenever i is null. It then
 * schedules a redraw for the next animation frame and consumes the system insets so they stop at
 * this layout.
 */
package ui.insets;

import android.graphics.Rect;
import android.view.View;

import com.mikepenz.materialize.view.ScrimInsetsFrameLayout;

import java.util.WeakHashMap;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class ScrimInsetsListener implements OnApplyWindowInsetsListener {

    public final ScrimInsetsFrameLayout layout;

    public ScrimInsetsListener(ScrimInsetsFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        setWindowInsets(layout, insets);
        // Returning consumed insets means views later in the dispatch no longer see the system
        // window insets.
        return insets.consumeSystemWindowInsets();
    }

    private void setWindowInsets(ScrimInsetsFrameLayout insetsLayout, WindowInsetsCompat insets) {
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
