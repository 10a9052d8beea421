// Stands in for com.bitvale.lightprogress.LightProgress: a view that sweeps a light across itself while its animator runs.
package com.bitvale.lightprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LightProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float fraction;

    public LightProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
    }

    public boolean isOn() {
        return animator.isStarted();
    }

    public void on() {
        animator.start();
    }

    public void off() {
        animator.cancel();
        fraction = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isOn()) {
            float x = fraction * getWidth();
            canvas.drawRect(x - getWidth() / 4f, 0, x, getHeight(), paint);
        }
    }
}
