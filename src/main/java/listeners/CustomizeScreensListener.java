/*
 * Turns a pick on the customize sheet of SettingsActivity into a screen launch through
 * activity.openActivity, always with an empty extras list. Only the position chooses the branch;
 * the row text and the sheet argument are not read.
 */
package listeners;

import com.jaredrummler.cyanea.prefs.CyaneaSettingsActivity;

import app.home.AppState;
import info.belnolor.node_libraries.view.activities.AnimationsActivity;
import info.belnolor.node_libraries.view.activities.SettingsActivity;
import info.belnolor.node_libraries.view.activities.UpgradeActivity;

import java.util.ArrayList;

/**
 * "Customize Screens" sheet of the settings screen: 0 transition animations, 1 app theme (upgrade
 * when free), any other row only closes the sheet.
 */
public final class CustomizeScreensListener implements oa.k_2 {
    public final SettingsActivity activity;

    public CustomizeScreensListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void d(CharSequence text, ui.BottomSheetMenu sheet, int position) {
        if (position == 0) {
            activity.openActivity(AnimationsActivity.class, new ArrayList<>());
        } else if (position == 1) {
            // Either flag is enough: with isPremium false and isDarkTheme true, position 1 still
            // opens CyaneaSettingsActivity, and only with both false does it go to
            // UpgradeActivity.
            boolean unlocked = AppState.isPremium || AppState.isDarkTheme;
            activity.openActivity(unlocked ? CyaneaSettingsActivity.class : UpgradeActivity.class, new ArrayList<>());
        }
    }
}
