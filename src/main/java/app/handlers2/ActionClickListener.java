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

/**
 * target is cast per action: 0 needs FrontActivity, 1 PlaylistsActivity, 2 UpgradeActivity, and
 * anything else VideosActivity. A mismatch throws ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {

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
                FrontActivity ctx = (FrontActivity) target;
                // Finishes this activity and every activity below it in the task.
                ctx.finishAffinity();
                return;
            case 1:
                PlaylistsActivity ctxs = (PlaylistsActivity) target;
                ArrayList<Video> items = new ArrayList<>();
                // A null recent list is skipped. Each recent video gets its title as its label,
                // which changes the shared objects.
                Iterable<Video> iterator = AppState.recentItems;
                if (iterator != null) {
                    for (Video item : iterator) {
                        item.setLabel(item.title);
                        items.add(item);
                    }
                }
                new ListActionDialog<>(ctxs, ctxs.getString(R.string.search_by_title), ctxs.getString(R.string.search), items, new SearchResultCallback(ctxs)).show();
                return;
            case 2:
                /*
                 * Build the help menu of the upgrade screen.
                 */
                String[] list = new String[3];
                UpgradeActivity ctxsss = (UpgradeActivity) target;
                // The result of this lookup is not used.
                ctxsss.getString(R.string.what_is_one_time_payment_edition);
                String fullEdition = ctxsss.getString(R.string.what_is_full_edition);
                String currentEdition = ctxsss.getString(R.string.what_edition_am_i_currently_on);
                // Menu order is fixed: current edition, full edition, close.
                list[0] = currentEdition;
                list[1] = fullEdition;
                String close = ctxsss.getString(R.string.close);
                list[2] = close;

                /* Show the bottom sheet with options */
                BaseActivity ctxss = ctxsss;
                ArrayList<String> menu = CollectionsKt.arrayListOf(list);
                BottomSheetMenu bottomSheet = new BottomSheetMenu();

                bottomSheet.clickListener = new ListItemListener(menu, 3, ctxss);
                bottomSheet.layoutStyle = 2;
                String title = ctxss.getString(R.string.help);
                bottomSheet.title = title;
                bottomSheet.prepare();
                bottomSheet.setItems(menu);
                bottomSheet.show(ctxss);
                return;
            default:

                VideosActivity ctxq = (VideosActivity) target;
                // Users with neither premium nor dark theme go to the upgrade screen instead.
                if (! AppState.isPremium && ! AppState.isDarkTheme) {
                    ctxq.openActivity(UpgradeActivity.class, new ArrayList<>());
                }

                    else {
                    BaseActivity.Channel channel = AppState.selectedMenuItem;
                    // With no channel, shareSubject serves as the name. If that is empty too,
                    // fetching stops with an info dialog.
                    if (channel == null) {
                        boolean noSubject = true;
                        if (AppState.shareSubject.length() != 0) {
                            noSubject = false;
                        }

                        if (noSubject) {
                            BaseActivity.showMessage(ctxq, "Unable to Fetch Latest", "Current Channel seems to be null, please email us we fix this.");
                            return;
                        }
                    }

                    final kotlin.jvm.internal.Ref.ObjectRef<String> message = new kotlin.jvm.internal.Ref.ObjectRef<>();
                    message.element = "";
                    // Calendar.get(1) is Calendar.YEAR. Years before 2023 are raised to 2023.
                    int year = Calendar.getInstance().get(1);
                    if (year < 2023) {
                        year = 2023;
                    }

                    channel = AppState.selectedMenuItem;
                    String name;
                    if (channel != null) {
                        String prefix = channel.prefix;
                        name = channel.name;
                        name = prefix + name;
                    } else {
                        name = AppState.shareSubject;
                    }

                    // For example, prefix "py_", name "flask" and year 2024 give
                    // "py_flask__2024.txt".
                    message.element = name + "__" + year + ".txt";
                    // The loading message is shown before the fetch starts.
                    LoadingHelper.show(ctxq.getString(R.string.just_a_second_fetching_content));
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(ctxq), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LatestVideosSuspend(ctxq, message, null));
                }

        }

    }
}
