/*
 * Sends every pick on the locked syntax-theme sheet to UpgradeActivity with an empty extras list.
 * The row text, sheet and position are not read, and the sheet is not dismissed here.
 */
package listeners;

import info.belnolor.node_libraries.view.activities.LessonActivity;
import info.belnolor.node_libraries.view.activities.UpgradeActivity;

import java.util.ArrayList;

/**
 * "Unlock Syntax Highlighters" sheet of a free lesson screen: any pick opens the upgrade screen.
 */
public final class UnlockSyntaxThemesListener implements oa.k_2 {
    public final LessonActivity activity;

    public UnlockSyntaxThemesListener(LessonActivity lessonActivity) {
        this.activity = lessonActivity;
    }

    @Override
    public final void d(CharSequence text, ui.BottomSheetMenu sheet, int position) {
        activity.openActivity(UpgradeActivity.class, new ArrayList<>());
    }
}
