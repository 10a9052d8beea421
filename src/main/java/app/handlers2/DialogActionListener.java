/*
 * Dismisses the dialog on any button press; the action code 0, 1 and every other value all end in
 * the same dismiss call.
 */
package app.handlers2;

import android.content.DialogInterface;

/**
 * Listener that simply dismisses the dialog.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {

    public final int action;


    public DialogActionListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
