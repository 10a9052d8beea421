package app.handlers2;

import android.content.DialogInterface;

import gg.t_2;
import info.belnolor.node_libraries.view.activities.AIActivity;

/**
 * Every mode only dismisses the dialog. No target is held, so any dialog can use it.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogDismissListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0: {
                t_2 mediaType = AIActivity.T;
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                int value = n0_2.b;
                dialogInterface.dismiss();
                return;
            }
            case 2:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
