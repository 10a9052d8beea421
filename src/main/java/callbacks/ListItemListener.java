/*
 * Answers a tapped help row with a message titled by the row's text. Row 0 reports the current
 * edition from AppState, later rows give kind-dependent answers, and the last row of items is
 * ignored.
 */
package callbacks;

import app.home.AppState;
import app.view.base.BaseActivity;

import java.util.ArrayList;

/**
 * Help sheet of the upgrade screen: each question row is answered in a message; the last row
 * (Close) does nothing. Kind 3 is the short edition help, kind 4 the subscription help.
 */
public final class ListItemListener implements oa.k_2 {
    public final ArrayList<String> items;
    public final int kind;
    public final BaseActivity activity;

    public ListItemListener(ArrayList<String> items, int kind, BaseActivity activity) {
        this.items = items;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void d(CharSequence text, ui.BottomSheetMenu sheet, int position) {
        // Also covers an empty items list: size() - 1 is -1, so every position returns.
        if (position >= items.size() - 1) {
            return;
        }
        String answer;
        if (position == 0) {
            // isPremium wins over isDarkTheme when both are set.
            answer = AppState.isPremium ? "You are on the full edition."
                    : AppState.isDarkTheme ? "You are on the monthly plan." : "You are on the free edition.";
        } else if (kind == 3) {
            // When kind is 3, every row past 0 gets this same answer.
            answer = "The full edition is a one-time payment that unlocks every feature of the app for good.";
        } else {
            String[] answers = {
                    "A monthly subscription unlocks every feature of the app, including the AI models, for as long as it runs.",
                    "All content, themes, reading lists, transition animations, syntax highlighters, notes and the AI models.",
                    "The price is shown by the store before you buy; the plan renews every month.",
                    "No. The free edition keeps working; the subscription adds the locked features.",
                    "The plan renews monthly through the store until you cancel it.",
                    "Yes. Cancel the subscription in the store at any time; it ends with the paid month."};
            // Rows 1 to 6 map to answers 0 to 5, e.g. row 3 gives answers[2]. An items list longer
            // than eight rows would index past the array and throw.
            answer = answers[position - 1];
        }
        BaseActivity.showMessage(activity, text.toString(), answer);
    }
}
