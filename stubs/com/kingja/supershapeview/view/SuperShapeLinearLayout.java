// Stands in for SuperShapeView's SuperShapeLinearLayout: a LinearLayout whose shape its SuperManager paints.
package com.kingja.supershapeview.view;

import android.content.Context;
import android.util.AttributeSet;

import shape.SuperManager;

public class SuperShapeLinearLayout extends android.widget.LinearLayout {
    private final SuperManager superManager = new SuperManager(this);

    public SuperShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperManager getSuperManager() {
        return superManager;
    }
}
