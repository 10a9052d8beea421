/*
 * Dismisses the dialog, then calls recreate(), which destroys the FrontActivity and builds it
 * again through onCreate, so the home screen is drawn from scratch.
 */
package app.view.base;

import android.content.DialogInterface;

import info.belnolor.node_libraries.view.activities.FrontActivity;

/** RELOAD button after the default background is restored: builds the home screen again. */
public final class RestoreDefaultListener implements DialogInterface.OnClickListener {
    public final FrontActivity activity;

    public RestoreDefaultListener(FrontActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.recreate();
    }
}
