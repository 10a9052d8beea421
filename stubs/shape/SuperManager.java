// Stands in for SuperShapeView's com.kingja.supershapeview.core.SuperManager (written ia.b_2): paints a view's shape.
package shape;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public final class SuperManager {
    public final Style style = new Style();
    public final Renderer renderer = new Renderer();
    private final View view;

    public SuperManager(View view) {
        this.view = view;
        float density = view.getResources().getDisplayMetrics().density;
        style.strokeWidth = (int) (2 * density);
        style.cornerRadius = 8 * density;
    }

    public static final class Style {
        public int backgroundColor;
        public int strokeColor;
        public int strokeWidth;
        public float cornerRadius;
    }

    public final class Renderer {
        /** Paints the view's background from the current style. */
        public void render() {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(style.backgroundColor);
            shape.setStroke(style.strokeWidth, style.strokeColor);
            shape.setCornerRadius(style.cornerRadius);
            view.setBackground(shape);
        }
    }
}
