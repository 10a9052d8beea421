/*
 * Handles a dialog button press by branching on an integer action code fixed at construction and
 * casting the captured target to the type that branch expects. Action 0 copies the crash details
 * of an error activity to the clipboard and confirms with a toast, while any other code only
 * writes two log lines.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import info.belnolor.node_libraries.R;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

// Shared dialog button listener; action selects the behaviour, target is the captured object.
public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is the copy action, and every other value falls to the
     * logging branch.
     */
    public final int action;
    /**
     * Must match the type the chosen branch casts to, or onClick throws ClassCastException.
     */
    public final Object target;

    public DialogActionListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                DefaultErrorActivity errorActivity = (DefaultErrorActivity) target;
                final String logs = CustomActivityOnCrash.getAllErrorDetailsFromIntent(errorActivity, errorActivity.getIntent());
                final ClipboardManager clipboard = (ClipboardManager) errorActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Without a clipboard service nothing is copied and no toast appears.
                if (clipboard != null) {
                    String label = errorActivity.getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label);
                    clipboard.setPrimaryClip(ClipData.newPlainText(label, logs));
                    Toast.makeText(errorActivity, R.string.customactivityoncrash_error_activity_error_details_copied, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                sc.c_2 button = (sc.c_2) target;
                Log.i("awesome_app_rating", "No feedback button clicked.");
                Log.i("awesome_app_rating", "No feedback button has no click listener.");
                break;
        }
    }
}
