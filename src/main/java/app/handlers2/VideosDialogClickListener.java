/*
 * Dialog button listener for VideosActivity. Type 0 shows AppState.pendingMessage if it is
 * non-empty and then finishes the screen. Any other type opens UpgradeActivity with no extras and
 * leaves the screen open.
 */
package app.handlers2;

import android.content.DialogInterface;

import app.home.AppState;
import info.belnolor.node_libraries.view.activities.UpgradeActivity;
import info.belnolor.node_libraries.view.activities.VideosActivity;

import java.util.ArrayList;

public final class VideosDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final VideosActivity activity;

    public VideosDialogClickListener(VideosActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                // An empty pending message skips showMessage, while a null one throws on length().
                if (AppState.pendingMessage.length() > 0) {
                    this.activity.showMessage(AppState.pendingMessage);
                }
                this.activity.finish();
                return;
            default:
                this.activity.openActivity(UpgradeActivity.class, new ArrayList<>());
        }
    }
}
