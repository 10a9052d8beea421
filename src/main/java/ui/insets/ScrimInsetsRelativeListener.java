package ui.insets;

import android.graphics.Rect;
import android.view.View;

import com.mikepenz.materialize.view.ScrimInsetsRelativeLayout;

import java.util.WeakHashMap;

import n0.f1_2;
import n0.h0_2;
import n0.w_2;

/**
 * Same as ScrimInsetsListener, but for ScrimInsetsRelativeLayout; keep the two in step.
 */
public final class ScrimInsetsRelativeListener implements w_2 {
    public final ScrimInsetsRelativeLayout layout;

    public ScrimInsetsRelativeListener(ScrimInsetsRelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public final f1_2 a(View v, f1_2 insets) {
        setWindowInsets(layout, insets);
        return insets.a.c();
    }

    private void setWindowInsets(ScrimInsetsRelativeLayout inst, f1_2 insets) {
        // Update the inset and draw rectangles.
        if (inst.j == null) {
            // Allocated once and reused on every later insets pass.
            inst.j = new Rect();
        }
        // Rect.set takes left, top, right, bottom, so these getters must stay in this order.
        inst.j.set(insets.c(), insets.e(),
                insets.d(), insets.b());

        // Drawing stays disabled while i is null.
        inst.setWillNotDraw(inst.i == null);
        WeakHashMap<View, String> tags = h0_2.a;
        h0_2.d_2.k(inst);
    }
}
