/*
 * Dialog button handler whose effect depends on mode; each mode casts the stored activity to the
 * class it needs, so a mismatch throws ClassCastException. Mode 0 opens UpgradeActivity with an
 * empty argument list and then dismisses. Mode 1 opens a blank note in ListingActivity. Any other
 * mode closes VideosActivity and returns to FrontActivity.
 */
package app.handlers2;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.content.Intent;

import app.view.base.BaseActivity;
import info.belnolor.node_libraries.view.activities.AIActivity;
import info.belnolor.node_libraries.view.activities.FrontActivity;
import info.belnolor.node_libraries.view.activities.ListingActivity;
import info.belnolor.node_libraries.view.activities.UpgradeActivity;
import info.belnolor.node_libraries.view.activities.VideosActivity;

import java.util.ArrayList;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final BaseActivity target;

    public DialogClickListener(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0: {
                BaseActivity aiActivity = (AIActivity) this.target;
                Intrinsics.checkNotNullParameter(aiActivity, "this$0");
                aiActivity.openActivity(UpgradeActivity.class, new ArrayList<>());
                dialogInterface.dismiss();
                return;
            }
            // Unlike the other modes, this one does not dismiss the dialog itself.
            case 1:
                ((ListingActivity) this.target).openNote(null, "");
                return;
            default: {
                // finish() runs before the new activity starts. FLAG_ACTIVITY_CLEAR_TOP removes
                // activities above an existing FrontActivity in the task, and RELOAD is set to
                // true for it to read. The finished activity is then passed to a3.z_2.g.
                VideosActivity videosActivity = (VideosActivity) this.target;
                dialogInterface.dismiss();
                videosActivity.finish();
                Intent intent = new Intent(videosActivity, FrontActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("RELOAD", true);
                videosActivity.startActivity(intent);
                a3.z_2.g(videosActivity);
                return;
            }
        }
    }
}
