package app.handlers2;

import android.view.View;

/**
 * Click listener that has no action.
 */
public final class NoOpClickListener implements View.OnClickListener {
    /**
     * Clicks handled by this listener have no effect.
     */
    @Override
    public final void onClick(View v) {}
}
