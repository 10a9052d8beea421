/*
 * Click handler that closes the given bottom-sheet menu, when there is one, and then asks
 * FrontActivity to rebuild its cards through bindCards. A null helper is allowed, but a null
 * activity throws before anything changes.
 */
package app.handlers2;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import info.belnolor.node_libraries.view.activities.FrontActivity;

public final class FrontMenuClickListener implements View.OnClickListener {
    public final ui.BottomSheetMenu helper;
    public final FrontActivity activity;

    public FrontMenuClickListener(ui.BottomSheetMenu helper, FrontActivity frontActivity) {
        this.helper = helper;
        this.activity = frontActivity;
    }

    @Override
    public final void onClick(View view) {
        FrontActivity frontActivity = this.activity;
        Intrinsics.checkNotNullParameter(frontActivity, "this$0");
        ui.BottomSheetMenu helper = this.helper;
        if (helper != null) {
            helper.dismiss();
        }
        frontActivity.bindCards();
    }
}
