/*
 * Dialog button listener for LessonActivity that opens CyaneaSettingsActivity with no extras and
 * then finishes the lesson screen, whichever button index arrives. Because of the finish, the
 * lesson screen is not left on the back stack.
 */
package app.handlers2;

import android.content.DialogInterface;

import com.jaredrummler.cyanea.prefs.CyaneaSettingsActivity;

import info.belnolor.node_libraries.view.activities.LessonActivity;

import java.util.ArrayList;

public final class LessonSettingsDialogListener implements DialogInterface.OnClickListener {
    public final LessonActivity activity;

    public LessonSettingsDialogListener(LessonActivity lessonActivity) {
        this.activity = lessonActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.openActivity(CyaneaSettingsActivity.class, new ArrayList<>());
        this.activity.finish();
    }
}
