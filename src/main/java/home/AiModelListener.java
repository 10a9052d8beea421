/*
 * Handles a pick in a bottom-sheet menu. The sheet is always dismissed first. For any row but the
 * last, the row index is passed as text to the AI screen.
 */
package home;

import java.util.ArrayList;

import app.view.base.BaseActivity;
import info.belnolor.node_libraries.view.activities.AIActivity;
import info.belnolor.node_libraries.view.activities.FrontActivity;
import ui.BottomSheetMenu;

/** AI model sheet: a numbered entry opens the AI screen for that assistant; the last entry (Close) only closes. */
public final class AiModelListener implements oa.k_2 {
    /**
     * Menu row labels; only the size of this list is read, to find the last row.
     */
    public final ArrayList<String> labels;
    public final FrontActivity activity;
    public final BaseActivity.Channel channel;
    public final int kind;

    public AiModelListener(ArrayList<String> labels, FrontActivity activity, BaseActivity.Channel channel, int kind) {
        this.labels = labels;
        this.activity = activity;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public void d(CharSequence text, BottomSheetMenu sheet, int position) {
        sheet.dismiss();
        // Example: with 4 labels, positions 0 to 2 open AIActivity with extras ["0"] to ["2"], and
        // position 3 only dismisses.
        if (position < labels.size() - 1) {
            ArrayList<String> extras = new ArrayList<>();
            extras.add(String.valueOf(position));
            activity.openActivity(AIActivity.class, extras);
        }
    }
}
