// Stands in for materialize's ScrimInsetsRelativeLayout: paints its inset foreground (i) over the window insets (j), kept by its insets listener.
package com.mikepenz.materialize.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

public class ScrimInsetsRelativeLayout extends RelativeLayout {
    public Drawable i;
    public Rect j;

    public ScrimInsetsRelativeLayout(Context context) {
        super(context);
        ViewCompat.setOnApplyWindowInsetsListener(this, new ui.insets.ScrimInsetsRelativeListener(this));
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (j == null || i == null) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        int saved = canvas.save();
        canvas.translate(getScrollX(), getScrollY());
        // All four edges are always painted; the library can skip the top or bottom strip when
        // that bar's tinting is off.
        i.setBounds(0, 0, w, j.top);
        i.draw(canvas);
        i.setBounds(0, h - j.bottom, w, h);
        i.draw(canvas);
        i.setBounds(0, j.top, j.left, h - j.bottom);
        i.draw(canvas);
        i.setBounds(w - j.right, j.top, w, h - j.bottom);
        i.draw(canvas);
        canvas.restoreToCount(saved);
    }
}
