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

/**
 * Mode selects the target Activity type: 0 AIActivity, 1 ListingActivity, anything else
 * VideosActivity. A mismatched target throws ClassCastException.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final BaseActivity target;

    public DialogClickListener(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        BaseActivity input = this.target;
        switch (mode) {
            case 0: {
                BaseActivity aiActivity = (AIActivity) input;
                okhttp3.MediaType mediaType = AIActivity.JSON;
                Intrinsics.checkNotNullParameter(aiActivity, "this$0");
                // Opens UpgradeActivity with an empty list before the dialog is dismissed.
                aiActivity.openActivity(UpgradeActivity.class, new ArrayList<>());
                dialogInterface.dismiss();
                return;
            }
            case 1:
                ((ListingActivity) input).openNote(null, "");
                return;
            default: {
                VideosActivity videosActivity = (VideosActivity) input;
                dialogInterface.dismiss();
                // The videos screen is finished before FrontActivity starts with RELOAD set to
                // true.
                videosActivity.finish();
                Intent flags = new Intent(videosActivity, FrontActivity.class);
                // Raw intent flag value used as is.
                flags.setFlags(67108864);
                flags.putExtra("RELOAD", true);
                videosActivity.startActivity(flags);
                a3.z_2.g(videosActivity);
                return;
            }
        }
    }
}
