/*
 * Closes the dialog it is attached to, whichever button was pressed.
 */
package app.handlers2;

import android.content.DialogInterface;

public final class DialogDismissListener3 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
