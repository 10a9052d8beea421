/*
 * Serves two roles over two untyped fields. As an iteration-finished listener event, it casts c to
 * w_2 and d to Player, and passes the player to n0 together with Events built from the flags and
 * collector.m. As a lesson menu click handler, it casts c to LessonActivity and d to the Category
 * in view, then branches on the position. Position 0 adds or removes the category from the
 * persisted reading list. Position 1 shows the syntax theme menu. Positions 2 and 3 toggle code
 * copying and the italic code font, then reload the lesson. Position 4 restores the default theme
 * colours. Any other position shows a theme dialog. Positions 2 and up open UpgradeActivity in
 * place of their action when neither AppState.isPremium nor AppState.isDarkTheme is set.
 */
package u4;

import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AlertDialog;

import app.home.AppState;
import app.home.MarkdownHelper;
import app.home.NoteRepository;

import com.bitvale.lightprogress.LightProgress;
import com.jaredrummler.cyanea.Cyanea;

import info.belnolor.node_libraries.databinding.LessonBinding;

import helpers.Utils;

import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.view.activities.LessonActivity;
import info.belnolor.node_libraries.view.activities.UpgradeActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import app.handlers2.LessonSettingsDialogListener;

import kotlin.text.StringsKt;
import listeners.SyntaxThemeListener;
import listeners.UnlockSyntaxThemesListener;
import model.Category;

import player.Player;

import utils.ResourceUtils;

public final class e_2 implements listeners.ListenerSet.IterationFinishedEvent, oa.k_2 {
    /**
     * Either the w_2 collector or the LessonActivity, depending on which interface method is
     * called.
     */
    public final Object c;
    /**
     * Either the Player or the Category, depending on which interface method is called.
     */
    public final Object d;

    public e_2(Object first, Object second) {
        c = first;
        d = second;
    }

    @Override
    public final void invoke(Object listener, listeners.FlagSet flags) {
        w_2 collector = (w_2) c;
        Player player = (Player) this.d;
        ((AnalyticsListener) listener).n0(player, new AnalyticsListener.Events(flags, collector.m));
    }

    /** Handles a click on the lesson menu entry at {@code position}. */
    @Override
    public final void d(CharSequence text, ui.BottomSheetMenu sheet, int position) {
        LessonActivity activity = (LessonActivity) c;
        Category item = (Category) this.d;
        // Positions are tested from 0 upward through nested checks. Positions 2 and 3 fall through
        // to the shared lesson reload at the end of this branch.
        if (position != 0) {
            if (position != 1) {
                ArrayList list;
                LessonBinding binding;
                if (position != 2) {
                    if (position != 3) {
                        if (position != 4) {
                            // Reached for any position other than 0 to 4, including negative ones.
                            if (AppState.isPremium || AppState.isDarkTheme) {
                                new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.choose_theme))
                                        .setMessage(activity.getString(R.string.after_changing_theme))
                                        .setPositiveButton(activity.getResources().getString(R.string.ok),
                                                new LessonSettingsDialogListener(activity))
                                        .show();
                                return;
                            }
                            // Without access, UpgradeActivity is opened with an empty argument
                            // list.
                            list = new ArrayList<>();
                        } else {
                            if (AppState.isPremium || AppState.isDarkTheme) {
                                // Restore the default theme colours.
                                Cyanea cyanea = activity.getCyanea();
                                Cyanea.Editor editor = cyanea.edit();
                                editor.primary(ContextCompat.getColor(activity, R.color.colorPrimary));
                                editor.accent(ContextCompat.getColor(activity, R.color.colorAccent));
                                editor.background(Cyanea.getRes().getColor(R.color.backgroundWhite));
                                editor.apply();
                                String title = activity.getString(R.string.success);
                                String message = activity.getString(R.string.success_restored_theme);
                                String buttonText = activity.getString(R.string.restart);
                                // The activity finishes right after this call, and this branch
                                // returns without the lesson reload done by positions 2 and 3.
                                activity.showDialog("SUCCESS", "RESTART", title, message, buttonText, "",
                                        AppState.userName, R.drawable.bookmark_folder);
                                activity.finish();
                                return;
                            }
                            list = new ArrayList<>();
                        }
                        activity.openActivity(UpgradeActivity.class, list);
                        return;
                    }
                    if (!AppState.isPremium && !AppState.isDarkTheme) {
                        list = new ArrayList<>();
                        activity.openActivity(UpgradeActivity.class, list);
                        return;
                    }
                    // Toggle the code font between normal and italic.
                    NoteRepository prefs = new NoteRepository(activity);
                    // Index 48 is used both to read and to write codeFont, so the read and the
                    // write address the same delegated property.
                    wf.f_2<Object>[] properties = NoteRepository.delegatedProperties;
                    wf.f_2<Object> fontProperty = properties[48];
                    // Any stored value other than "normal", including null, switches the font back
                    // to "normal".
                    String currentFont = (String) prefs.codeFont.a(prefs, fontProperty);
                    String fontStyle = "normal";
                    int messageRes;
                    if (Intrinsics.areEqual(currentFont, "normal")) {
                        // A fresh NoteRepository is built for the write rather than reusing prefs.
                        NoteRepository updated = new NoteRepository(activity);
                        wf.f_2<Object> property = properties[48];
                        pe.c_2 codeFont = updated.codeFont;
                        fontStyle = "italic";
                        codeFont.b(updated, property, "italic");
                        messageRes = R.string.code_font_italic;
                    } else {
                        NoteRepository updated = new NoteRepository(activity);
                        wf.f_2<Object> property = properties[48];
                        updated.codeFont.b(updated, property, "normal");
                        messageRes = R.string.code_font_normal;
                    }
                    ResourceUtils.showToast(activity, activity.getString(messageRes));
                    // AppState.codeFontStyle receives the new style, either "italic" or "normal".
                    AppState.codeFontStyle = fontStyle;
                    // A new MarkdownHelper is created so the lesson reload below uses the changed
                    // font style.
                    activity.markdownHelper = new MarkdownHelper(activity);
                    binding = activity.binding;
                } else {
                    if (!AppState.isPremium && !AppState.isDarkTheme) {
                        list = new ArrayList<>();
                        activity.openActivity(UpgradeActivity.class, list);
                        return;
                    }
                    // Toggle whether code may be copied.
                    NoteRepository prefs = new NoteRepository(activity);
                    wf.f_2<Object>[] properties = NoteRepository.delegatedProperties;
                    // Index 42 serves both the read and the write of copyEnabled.
                    wf.f_2<Object> copyProperty = properties[42];
                    boolean copyEnabled = true;
                    // The stored flag is inverted. True becomes false with a "disabled" toast, and
                    // false becomes true with an "enabled" toast.
                    if ((Boolean) prefs.copyEnabled.a(prefs, copyProperty)) {
                        NoteRepository updated = new NoteRepository(activity);
                        wf.f_2<Object> property = properties[42];
                        updated.copyEnabled.b(updated, property, Boolean.FALSE);
                        ResourceUtils.showToast(activity, activity.getString(R.string.copy_disabled));
                        copyEnabled = false;
                    } else {
                        NoteRepository updated = new NoteRepository(activity);
                        wf.f_2<Object> property = properties[42];
                        updated.copyEnabled.b(updated, property, Boolean.TRUE);
                        ResourceUtils.showToast(activity, activity.getString(R.string.copy_enabled));
                    }
                    // The in-memory flag mirrors the value just persisted.
                    AppState.isCopyEnabled = copyEnabled;
                    binding = activity.binding;
                }
                LightProgress light = binding.light;
                // Both toggles reload the lesson view with the first entry of AppState.favorites,
                // not the clicked Category.
                Category firstFavorite = AppState.favorites.get(0);
                activity.showLesson(binding.contentView, light, firstFavorite);
            } else {
                // The 18 display names. Their 1-based position becomes the visible number in each
                // menu entry.
                Iterable themes = CollectionsKt.arrayListOf(new String[]{"Default", "AndroidStudio", "Atom One Dark",
                        "Atom One Dark Reasonable", "Atom One Light", "Codepen Embed", "Github Dark", "Intellij Light",
                        "Monokai", "Night Owl", "Obsidian", "School Book", "Shades of Purple", "StackOverflow Dark",
                        "StackOverflow Light", "Sunburst", "VS2015", "XCode"});
                ArrayList list = new ArrayList<>();
                int index = 0;
                for (Object theme : themes) {
                    int number = index + 1;
                    // For example, "Atom One Dark" becomes "atom-one-dark". If
                    // AppState.defaultStylesheet is "atom-one-dark.min.css" the entry reads "-> 3.
                    // Atom One Dark", otherwise "3. Atom One Dark".
                    String themeName = (String) theme;
                    // The current theme is found by comparing fileName plus ".min.css" with
                    // AppState.defaultStylesheet. That entry gets a "-> " prefix.
                    String fileName = StringsKt.replace(themeName, " ", "-", false).toLowerCase(Locale.ROOT);
                    // Mark the theme that is currently in use.
                    list.add((Intrinsics.areEqual(fileName.concat(".min.css"), AppState.defaultStylesheet)
                            ? new StringBuilder("-> ") : new StringBuilder())
                            .append(number).append(". ").append(themeName).toString());
                    index = number;
                }
                ui.BottomSheetMenu menu;
                String title;
                // Users without access still see the list, but with a different title and
                // UnlockSyntaxThemesListener as the handler in place of SyntaxThemeListener.
                if (!AppState.isPremium && !AppState.isDarkTheme) {
                    menu = new ui.BottomSheetMenu();
                    menu.setBackgroundColor(ContextCompat.getColor(activity, R.color.bgColor));
                    menu.clickListener = new UnlockSyntaxThemesListener(activity);
                    menu.layoutStyle = 2;
                    title = "Unlock Syntax Highlighters";
                } else {
                    menu = new ui.BottomSheetMenu();
                    menu.setBackgroundColor(ContextCompat.getColor(activity, R.color.bgColor));
                    menu.clickListener = new SyntaxThemeListener(activity);
                    menu.layoutStyle = 2;
                    title = "Change Syntax Highlighter";
                }
                // The title is set before prepare(), the items after it, and show attaches the
                // menu to the activity.
                menu.title = title;
                menu.prepare();
                menu.setItems(list);
                menu.show(activity);
            }
        } else {
            // Without access, UpgradeActivity is opened, but the reading-list change below still
            // runs.
            if (!AppState.isPremium && !AppState.isDarkTheme) {
                activity.openActivity(UpgradeActivity.class, new ArrayList<>());
            }
            // The list is loaded from NoteRepository only when the in-memory copy is null or
            // empty.
            Collection currentList = activity.readingList;
            if (currentList == null || currentList.isEmpty()) {
                activity.readingList = new NoteRepository(activity).loadReadingList();
            }
            Collection loadedList = activity.readingList;
            String title;
            String itemTitle;
            String message;
            StringBuilder builder;
            // Still empty after loading, so a new list holding just this item is stored. The
            // item's courseName comes from AppState.currentCourse, or null when no course is set.
            if (loadedList == null || loadedList.isEmpty()) {
                ArrayList<Category> list = new ArrayList<>();
                Utils.Course course = AppState.currentCourse;
                item.courseName = course != null ? course.name : null;
                list.add(item);
                NoteRepository prefs = new NoteRepository(activity);
                wf.f_2<Object> property = NoteRepository.delegatedProperties[76];
                prefs.readingList.b(prefs, property, list);
                activity.readingList = list;
                title = activity.getString(R.string.success);
                itemTitle = item.title;
                message = activity.getString(R.string.added_to_reading_list);
                builder = new StringBuilder();
            } else {
                // Membership uses Category equality. A present item is removed and an absent one
                // is added.
                if (activity.readingList.contains(item)) {
                    // The list is copied rather than changed in place, then persisted under index
                    // 76 and assigned back to activity.readingList.
                    ArrayList updatedList = new ArrayList<>();
                    updatedList.addAll(activity.readingList);
                    updatedList.remove(item);
                    NoteRepository prefs = new NoteRepository(activity);
                    wf.f_2<Object> property = NoteRepository.delegatedProperties[76];
                    prefs.readingList.b(prefs, property, updatedList);
                    activity.readingList = updatedList;
                    title = activity.getString(R.string.success);
                    itemTitle = item.title;
                    message = activity.getString(R.string.removed_from_reading_list);
                    builder = new StringBuilder();
                } else {
                    ArrayList updatedList = new ArrayList<>();
                    updatedList.addAll(activity.readingList);
                    Utils.Course course = AppState.currentCourse;
                    item.courseName = course != null ? course.name : null;
                    updatedList.add(item);
                    NoteRepository prefs = new NoteRepository(activity);
                    wf.f_2<Object> property = NoteRepository.delegatedProperties[76];
                    prefs.readingList.b(prefs, property, updatedList);
                    activity.readingList = updatedList;
                    title = activity.getString(R.string.success);
                    itemTitle = item.title;
                    message = activity.getString(R.string.added_to_reading_list);
                    builder = new StringBuilder();
                }
            }
            // The message joins the item title and the result text with one space, under the
            // success title.
            activity.showMessage(title, builder.append(itemTitle).append(" ").append(message).toString());
        }
    }
}
