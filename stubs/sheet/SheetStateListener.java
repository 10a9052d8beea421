// Stands in for the bottom-sheet menu library's state listener (written headers.HeaderAction), told when the sheet closes.
package sheet;

import android.content.DialogInterface;

public final class SheetStateListener implements DialogInterface.OnDismissListener {
    public SheetStateListener(int state) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // the sheet is already gone; nothing else follows its closing
    }
}
