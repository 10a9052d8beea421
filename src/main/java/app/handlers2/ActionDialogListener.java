/*
 * Handles a dialog button press by action code. Code 0 passes the dialog to FrontActivity's exit
 * confirmation. Any other code opens the player activity's videoUrl with an ACTION_VIEW intent and
 * then dismisses the dialog. The target must match the activity type its code expects, or the cast
 * throws.
 */
package app.handlers2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.view.base.BaseActivity;
import info.belnolor.node_libraries.view.activities.FrontActivity;
import info.belnolor.node_libraries.view.activities.OnlinePlayerActivity;

public final class ActionDialogListener implements DialogInterface.OnClickListener {

    public final int action;
    public final BaseActivity target;

    public ActionDialogListener(BaseActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                FrontActivity.exitAppConfirmed((FrontActivity) target, dialog);
                return;
            default:
                OnlinePlayerActivity playerActivity = (OnlinePlayerActivity) target;
                playerActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playerActivity.videoUrl)));
                dialog.dismiss();
                return;
        }
    }
}
