/*
 * Handles a dialog button chosen by an action code. Action 0 opens the upgrade screen from an
 * animations screen. Any other value reopens the video stored in AppState.returnTarget or, if none
 * is stored, closes the videos screen.
 */
package app.handlers2;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import info.belnolor.node_libraries.view.activities.AnimationsActivity;
import info.belnolor.node_libraries.view.activities.UpgradeActivity;
import info.belnolor.node_libraries.view.activities.VideosActivity;

import java.util.ArrayList;

import app.home.AppState;
import app.view.base.BaseActivity;

public final class UpgradeOrFinishListener implements DialogInterface.OnClickListener {
    public final int action;
    public final BaseActivity activity;

    public UpgradeOrFinishListener(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                {
                    // The cast checks that action 0 was built with an AnimationsActivity; an empty
                    // extras list is passed to openActivity.
                    BaseActivity activity = (AnimationsActivity) this.activity;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.openActivity(UpgradeActivity.class, new ArrayList<>());
                    return;
                }
            default:
                {
                    VideosActivity activity = (VideosActivity) this.activity;
                    // returnTarget must not be null; an empty string means there is nothing to go
                    // back to, so the screen finishes.
                    if (AppState.returnTarget.length() > 0) {
                        activity.openVideo(AppState.returnTarget);
                    } else {
                        activity.finish();
                    }
                    return;
                }
        }
    }
}
