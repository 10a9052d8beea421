package app.handlers2;

import android.view.View;

import info.belnolor.node_libraries.view.activities.FrontActivity;

/**
 * Handles the front-screen menu: notifies the optional helper, then rebinds the cards.
 */
public final class FrontMenuClickListener implements View.OnClickListener {
    public final ma.a_2 helper;
    public final FrontActivity activity;

    public FrontMenuClickListener(ma.a_2 helper, FrontActivity frontActivity) {
        this.helper = helper;
        this.activity = frontActivity;
    }

    @Override
    public final void onClick(View view) {
        FrontActivity frontActivity = this.activity;
        qf.i_2.f(frontActivity, "this$0");
        ma.a_2 helper = this.helper;
        // The helper may be null; bindCards runs either way.
        if (helper != null) {
            helper.M();
        }
        int startIndex = FrontActivity.START_INDEX;
        frontActivity.bindCards();
    }
}
