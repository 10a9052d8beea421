/*
 * Handles a tap on the edition sheet: the sheet closes first for every row, then row 0 or row 1
 * opens its own dialog.
 */
package app.view.base;

import android.text.TextUtils;

import java.util.ArrayList;

import app.home.AppState;
import app.home.NoteRepository;
import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.view.activities.FrontActivity;
import ui.BottomSheetMenu;

/**
 * EDITION sheet (Edition, Purchases, Close): Edition shows the free or full edition dialog,
 * Purchases the stored purchase history, Close only closes.
 */
public final class EditionSelectListener implements oa.k_2 {
    public final FrontActivity activity;
    public final String name;
    public final int position;

    public EditionSelectListener(FrontActivity activity, String name, int position) {
        this.activity = activity;
        this.name = name;
        this.position = position;
    }

    @Override
    public void d(CharSequence text, BottomSheetMenu sheet, int position) {
        sheet.dismiss();
        if (position == 0) {
            // Either flag counts as full, e.g. isPremium false with isDarkTheme true still shows
            // the full edition texts.
            boolean full = AppState.isPremium || AppState.isDarkTheme;
            activity.showDialog("SUCCESS", "BACK", activity.getString(full ? R.string.full_edition : R.string.free_edition),
                    activity.getString(full ? R.string.full_edition_message : R.string.free_edition_message),
                    activity.getString(R.string.close), "", AppState.userName, R.drawable.unlock_keys_72);
        } else if (position == 1) {
            ArrayList<String> history = new NoteRepository(activity).getPurchaseHistory();
            // Entries are joined with no separator, so ["a","b"] shows as "ab"; an empty history
            // shows "-".
            BaseActivity.showMessage(activity, text.toString(), history.isEmpty() ? "-" : TextUtils.join("", history));
        }
    }
}
