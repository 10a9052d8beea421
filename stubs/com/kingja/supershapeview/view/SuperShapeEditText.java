// Stands in for SuperShapeView's SuperShapeEditText: an EditText (only the view type is used).
package com.kingja.supershapeview.view;

import android.content.Context;
import android.util.AttributeSet;

public class SuperShapeEditText extends android.widget.EditText {
    public SuperShapeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
