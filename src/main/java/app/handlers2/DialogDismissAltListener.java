/*
 * Closes the dialog the button belongs to. Both the variant 0 case and the default branch only
 * call dismiss, so the variant value never changes the outcome.
 */
package app.handlers2;

import android.content.DialogInterface;

public final class DialogDismissAltListener implements DialogInterface.OnClickListener {
    public final int variant;

    public DialogDismissAltListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.variant) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
