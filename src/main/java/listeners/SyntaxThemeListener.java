/*
 * Derives a stylesheet file name from the picked row's text, stores it in
 * AppState.defaultStylesheet and shows the lesson again so the new highlighting takes effect.
 */
package listeners;

import app.home.AppState;
import info.belnolor.node_libraries.view.activities.LessonActivity;

import java.util.Locale;

/**
 * "Change Syntax Highlighter" sheet: a row "[-> ]n. Theme Name" selects themes/theme-name.min.css
 * and shows the lesson again with it.
 */
public final class SyntaxThemeListener implements oa.k_2 {
    public final LessonActivity activity;

    public SyntaxThemeListener(LessonActivity lessonActivity) {
        this.activity = lessonActivity;
    }

    @Override
    public final void d(CharSequence text, ui.BottomSheetMenu sheet, int position) {
        String name = text.toString();
        // Keeps what follows the first ". ": "3. Solar Light" becomes "Solar Light", then
        // "solar-light.min.css". A row without ". " gives indexOf -1, so only its first character
        // is dropped.
        name = name.substring(name.indexOf(". ") + 2);
        AppState.defaultStylesheet = name.replace(" ", "-").toLowerCase(Locale.ROOT) + ".min.css";
        activity.showLesson(activity.binding.contentView, activity.binding.light, AppState.favorites.get(0));
    }
}
