/*
 * Dispatches a view click to one of several screen behaviours, chosen by an integer action code
 * set at construction, and casts the captured target to the type that branch needs. The branches
 * show crash details in a dialog, refresh a holder, open the upgrade screen, build a numbered
 * quick-action menu for a lesson, open a theme dialog in settings, start or skip an ad-blocker
 * purchase, or dismiss a bottom sheet. Codes 0 to 5 are matched directly and any other value takes
 * the bottom-sheet branch, so a target of the wrong type fails with ClassCastException.
 */
package app.listeners;


import billing.AdsManager;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import callbacks.ActionItemCallback;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import app.home.AppState;
import app.home.HomeMenu;
import app.home.NoteRepository;

import info.belnolor.node_libraries.databinding.AdBlockerBinding;
import info.belnolor.node_libraries.databinding.SettingsBinding;

import kotlin.collections.CollectionsKt;
import utils.ListActionDialog;

import holders.StateHolder;

import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.view.activities.AnimationsActivity;
import info.belnolor.node_libraries.view.activities.LessonActivity;
import info.belnolor.node_libraries.view.activities.SettingsActivity;
import info.belnolor.node_libraries.view.activities.UpgradeActivity;
import info.belnolor.node_libraries.view.activities.UpgradeAdBlockerActivity;

import java.util.ArrayList;

import models.ActionItem;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import kotlin.jvm.internal.Intrinsics;

import ui.BottomSheetMenu;
import sheets.DismissTask;

import tasks.TaskRunner;

// Shared click listener; action selects the screen behaviour, target is the captured object.
public final class ScreenClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; values above 5 or below 0 all reach the default branch.
     */
    public final int action;
    public final Object target;

    public ScreenClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                DefaultErrorActivity errorActivity = (DefaultErrorActivity) target;
                AlertDialog.Builder builder = new AlertDialog.Builder(errorActivity);
                builder.setTitle(R.string.customactivityoncrash_error_activity_error_details_title);
                final String logs = CustomActivityOnCrash.getAllErrorDetailsFromIntent(errorActivity, errorActivity.getIntent());
                builder.setMessage(logs);
                // The close button has no listener, so it only dismisses the dialog; the copy
                // button reuses the same target with DialogActionListener action 0, which copies
                // these same details to the clipboard.
                final AlertDialog dialog = builder.setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null)
                        .setNeutralButton(R.string.customactivityoncrash_error_activity_error_details_copy, new DialogActionListener(0, target))
                        .show();
                // The message view can be absent, hence the null check. The unit is pixels, which is
                // what getDimension returns.
                TextView textView = (TextView) dialog.findViewById(android.R.id.message);
                if (textView != null) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, errorActivity.getResources()
                            .getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
                }
                break;
            case 1:
                StateHolder holder = (StateHolder) target;
                holder.refresh();
                break;
            case 2:
                AnimationsActivity animActivity = (AnimationsActivity) target;
                // Opens the upgrade screen, passing an empty list as the second argument.
                animActivity.openActivity(UpgradeActivity.class, new ArrayList<>());
                break;
            case 3:
                LessonActivity lessonActivity = (LessonActivity) target;
                if (lessonActivity.items != null) {
                    lessonActivity.items.isEmpty();
                }

                // Requires at least one favorite; an empty list makes get(0) throw
                // IndexOutOfBoundsException.
                String path = AppState.favorites.get(0).path;

                ArrayList<ActionItem> actions = new ArrayList<>();
                // Only while the app state is running do the two link entries come first, which
                // shifts the numbering of every later entry.
                if (AppState.isRunning) {
                    ActionItem githubAction = new ActionItem("1. Open in Github");
                    ActionItem linkHelpAction = new ActionItem("2. If a link doesn't work..");
                    actions = CollectionsKt.arrayListOf(new ActionItem[]{githubAction, linkHelpAction});
                }
                // Each label number is the list size plus one, so entries stay numbered in order:
                // while running, notes becomes 3 and the compiler entry 4; otherwise they are 1
                // and 2.
                int number = actions.size();
                number++;
                ActionItem item = new ActionItem(number + ". Take Notes");
                actions.add(item);

                String languageName = HomeMenu.languageName;
                // An empty language name leaves out the compiler entry.
                if (languageName.length() > 0) {
                    number = actions.size();
                    number++;
                    item = new ActionItem(number + ". Open " + languageName + " Compiler");
                    actions.add(item);
                }


                // The callback receives the first favorite's path and the lesson activity, and
                // acts on the chosen entry.
                ListActionDialog actionDialog = new ListActionDialog<>(lessonActivity,
                        "Quick Actions",
                        "What do you want to perform?",
                        actions,
                        new ActionItemCallback(path, 7, lessonActivity)
                );

                actionDialog.show();
                break;
            case 4:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                SettingsBinding settingsBinding = settingsActivity.binding;
                // A binding that was never set fails with the same uninitialized-property error
                // Kotlin raises; the throw null only tells the compiler this path ends.
                if (settingsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }

                settingsBinding.themeText.setTypeface(settingsBinding.themeText.getTypeface(), Typeface.ITALIC);
                String title;
                String message;
                String positiveText;
                String negativeText;
                // Users who are neither premium nor on the dark theme get go-back and upgrade
                // buttons; everyone else gets change and restore-default buttons, with the same
                // title and message either way.
                if (!AppState.isPremium && !AppState.isDarkTheme) {
                    title = settingsActivity.getString(R.string.change_app_theme);
                    message = settingsActivity.getString(R.string.favorite_colors_msg);
                    positiveText = settingsActivity.getString(R.string.go_back);
                    negativeText = settingsActivity.getString(R.string.upgrade);
                } else {
                    title = settingsActivity.getString(R.string.change_app_theme);
                    message = settingsActivity.getString(R.string.favorite_colors_msg);
                    positiveText = settingsActivity.getString(R.string.change_app_theme);
                    negativeText = settingsActivity.getString(R.string.restore_default_theme);
                }

                settingsActivity.showDialog("SUCCESS", "BACK", title, message, positiveText, negativeText, AppState.userName, R.drawable.colors_square_64);
                break;
            case 5:
                UpgradeAdBlockerActivity upgradeAdBlockerActivity = (UpgradeAdBlockerActivity) target;
                NoteRepository repository = new NoteRepository(upgradeAdBlockerActivity);
                // An existing purchase just closes the screen; otherwise the status text shows
                // progress and the purchase of the ads_blocked item starts.
                if (repository.isPurchased()) {
                    upgradeAdBlockerActivity.finish();
                } else {
                    AdBlockerBinding adBlockerBinding = upgradeAdBlockerActivity.binding;
                    if (adBlockerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }

                    String dialogMessage = upgradeAdBlockerActivity.getString(R.string.processing_purchase);
                    adBlockerBinding.statusText.setText(dialogMessage);
                    AdsManager adsManager = upgradeAdBlockerActivity.adsManager;
                    // With no ads manager the status text still changes, but no purchase is
                    // started.
                    if (adsManager != null) {
                        AdsManager.purchase(adsManager, upgradeAdBlockerActivity, "ads_blocked");
                    }
                }
                break;
            default:
                BottomSheetMenu sheet = (BottomSheetMenu) target;
                // The sheet is dismissed first, then a DismissTask holding it is handed to
                // TaskRunner to run.
                sheet.dismiss();
                TaskRunner.execute(new DismissTask(sheet));
                break;
        }
    }
}
