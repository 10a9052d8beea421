/*
 * Runs one of four click actions, chosen by the action code given at construction. The target is
 * cast to the activity type that code expects, so a mismatched pair throws ClassCastException.
 * Code 0 closes the activity stack, 1 opens a title search over recent videos, and 2 shows the
 * upgrade screen's help menu. Any other code either sends the user to the upgrade screen or builds
 * a per-year file name and launches a coroutine in the videos activity to fetch it.
 */
package app.handlers2;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import app.home.AppState;
import app.view.base.BaseActivity;
import callbacks.ListItemListener;
import callbacks.SearchResultCallback;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ui.BottomSheetMenu;
import ui.LoadingHelper;
import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.view.activities.FrontActivity;
import info.belnolor.node_libraries.view.activities.PlaylistsActivity;
import info.belnolor.node_libraries.view.activities.UpgradeActivity;
import info.belnolor.node_libraries.view.activities.VideosActivity;
import model.Video;
import utils.ListActionDialog;

import java.util.ArrayList;
import java.util.Calendar;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0, 1 and 2 have their own cases, and every other value takes
     * the default branch.
     */
    public final int action;
    public final BaseActivity target;

    public ActionClickListener(BaseActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity.
                FrontActivity frontActivity = (FrontActivity) target;
                frontActivity.finishAffinity();
                return;
            case 1:
                PlaylistsActivity playlistsActivity = (PlaylistsActivity) target;
                ArrayList<Video> items = new ArrayList<>();
                Iterable<Video> recentItems = AppState.recentItems;
                // A null recentItems gives an empty list, so the search dialog still opens, with
                // nothing to match.
                if (recentItems != null) {
                    for (Video item : recentItems) {
                        // The Video objects are the ones held in AppState.recentItems, so their
                        // labels are changed in place before they are listed.
                        item.setLabel(item.title);
                        items.add(item);
                    }
                }
                new ListActionDialog<>(playlistsActivity, playlistsActivity.getString(R.string.search_by_title), playlistsActivity.getString(R.string.search), items, new SearchResultCallback(playlistsActivity)).show();
                return;
            case 2:
                /*
                 * Build the help menu of the upgrade screen.
                 */
                String[] labels = new String[3];
                UpgradeActivity upgradeActivity = (UpgradeActivity) target;
                // The result of this lookup is not used.
                upgradeActivity.getString(R.string.what_is_one_time_payment_edition);
                String fullEdition = upgradeActivity.getString(R.string.what_is_full_edition);
                String currentEdition = upgradeActivity.getString(R.string.what_edition_am_i_currently_on);
                // Menu order is current edition, full edition, close, and ListItemListener
                // receives this same list.
                labels[0] = currentEdition;
                labels[1] = fullEdition;
                String close = upgradeActivity.getString(R.string.close);
                labels[2] = close;

                /* Show the bottom sheet with options */
                ArrayList<String> menu = CollectionsKt.arrayListOf(labels);
                BottomSheetMenu bottomSheet = new BottomSheetMenu();

                bottomSheet.clickListener = new ListItemListener(menu, 3, upgradeActivity);
                bottomSheet.layoutStyle = 2;
                String title = upgradeActivity.getString(R.string.help);
                bottomSheet.title = title;
                bottomSheet.prepare();
                bottomSheet.setItems(menu);
                bottomSheet.show(upgradeActivity);
                return;
            default:

                VideosActivity videosActivity = (VideosActivity) target;
                // Only a user who is neither premium nor on the dark theme is sent to the upgrade
                // screen; either flag alone lets the fetch go ahead.
                if (! AppState.isPremium && ! AppState.isDarkTheme) {
                    videosActivity.openActivity(UpgradeActivity.class, new ArrayList<>());
                }

                    else {
                    BaseActivity.Channel channel = AppState.selectedMenuItem;
                    // With no selected channel the fetch still proceeds if shareSubject is
                    // non-empty; only when both are missing is the error shown.
                    if (channel == null) {
                        boolean noSubject = true;
                        if (AppState.shareSubject.length() != 0) {
                            noSubject = false;
                        }

                        if (noSubject) {
                            BaseActivity.showMessage(videosActivity, "Unable to Fetch Latest", "Current Channel seems to be null, please email us we fix this.");
                            return;
                        }
                    }

                    // A Kotlin ObjectRef holder lets the coroutine receive the name by reference;
                    // its element is set before the launch.
                    final kotlin.jvm.internal.Ref.ObjectRef<String> fileName = new kotlin.jvm.internal.Ref.ObjectRef<>();
                    fileName.element = "";
                    // Years before 2023 are raised to 2023.
                    int year = Calendar.getInstance().get(Calendar.YEAR);
                    if (year < 2023) {
                        year = 2023;
                    }

                    // A selected channel takes priority over shareSubject when naming the file.
                    channel = AppState.selectedMenuItem;
                    String name;
                    if (channel != null) {
                        String prefix = channel.prefix;
                        name = channel.name;
                        // For example, prefix "x_" and name "news" give "x_news".
                        name = prefix + name;
                    } else {
                        name = AppState.shareSubject;
                    }

                    // Continuing the example, "x_news" in 2024 gives "x_news__2024.txt"; any year
                    // before 2023 gives "x_news__2023.txt".
                    fileName.element = name + "__" + year + ".txt";
                    // The loading indicator is shown before the launch, and nothing in this method
                    // hides it again.
                    LoadingHelper.show(videosActivity.getString(R.string.just_a_second_fetching_content));
                    // Launching in the activity's lifecycle scope cancels the fetch when the
                    // activity is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(videosActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LatestVideosSuspend(videosActivity, fileName, null));
                }

        }

    }
}
