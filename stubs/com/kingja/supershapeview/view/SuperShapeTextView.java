// Stands in for SuperShapeView's SuperShapeTextView: a TextView (only the view type is used).
package com.kingja.supershapeview.view;

import android.content.Context;
import android.util.AttributeSet;

public class SuperShapeTextView extends android.widget.TextView {
    public SuperShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
