/*
 * Click listener whose type decides which BaseActivity subclass activity is cast to. Type 0 pages
 * an AnimationsActivity forward through its features. Type 1 builds the reading customization
 * bottom sheet for LessonActivity. Type 2 asks on OnlinePlayerActivity whether to download code,
 * and other types only run a null check. The cast is unchecked, so a mismatched type and activity
 * throws ClassCastException on click.
 */
package app.handlers2;

import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import u4.e_2;
import app.home.AppState;
import app.view.base.BaseActivity;
import ui.BottomSheetMenu;
import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.view.activities.AnimationsActivity;
import info.belnolor.node_libraries.view.activities.LessonActivity;
import info.belnolor.node_libraries.view.activities.OnlinePlayerActivity;
import info.belnolor.node_libraries.view.activities.UpgradeActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import model.Category;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PageActionClickListener implements View.OnClickListener {
    public final int type;
    public final BaseActivity activity;

    public PageActionClickListener(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                AnimationsActivity animationsActivity = (AnimationsActivity) this.activity;
                ArrayList<BaseActivity.CardViewHolder> cards = animationsActivity.cards;
                for (BaseActivity.CardViewHolder card : cards) {
                    card.container.setVisibility(View.GONE);
                }
                // The page is advanced before slicing, so the features shown are those of the new
                // page. Cards were hidden above, so unused slots on a short last page stay GONE.
                animationsActivity.currentPage++;
                ArrayList<AnimationsActivity.AnimationFeature> features = animationsActivity.getFeatures();
                int page = animationsActivity.currentPage;
                int pageSize = animationsActivity.pageSize;
                // Fill the cards with the features of the next page
                Iterator iterator = CollectionsKt.take(CollectionsKt.drop(features, page * pageSize), pageSize).iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    AnimationsActivity.AnimationFeature feature = (AnimationsActivity.AnimationFeature) iterator.next();
                    // Cards are reused across pages, so each slot gets its visibility, text, icon,
                    // style and listener reset. The normal style clears any italic left by an earlier
                    // click.
                    cards.get(index).container.setVisibility(View.VISIBLE);
                    cards.get(index).title.setText(feature.name);
                    cards.get(index).image.setImageResource(feature.iconRes);
                    cards.get(index).title.setTypeface(null, Typeface.NORMAL);
                    cards.get(index).container.setOnClickListener(new AnimationCardClickListener(animationsActivity, index, feature));
                    index++;
                }
                int currentPage = animationsActivity.currentPage;
                int lastPage = animationsActivity.lastPage;
                // Next hides on the last page and shows before it; a page beyond lastPage leaves
                // it as it was. Previous always becomes visible.
                if (currentPage == lastPage) {
                    animationsActivity.binding.btnNext.setVisibility(View.GONE);
                } else if (currentPage < lastPage) {
                    animationsActivity.binding.btnNext.setVisibility(View.VISIBLE);
                }
                animationsActivity.binding.btnPrevious.setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                LessonActivity lessonActivity = (LessonActivity) this.activity;
                // Always uses the first category. An empty AppState.selectedCategories throws
                // IndexOutOfBoundsException.
                Category category = AppState.selectedCategories.get(0);
                Collection collection = lessonActivity.readingList;
                String readingListAction;
                // A null or empty reading list, and a list without the category, both give the add
                // label. Only a list containing the category gives the remove label, as decided by
                // Category equality.
                if (!(collection == null || collection.isEmpty())) {
                    List<Category> readingList = lessonActivity.readingList;
                    if (readingList.contains(category)) {
                        readingListAction = "Remove From Reading List";
                    } else {
                        readingListAction = "Add to Reading List";
                    }
                } else {
                    readingListAction = "Add to Reading List";
                }
                // Only the first item depends on reading list state; the other six labels are
                // fixed.
                String[] items = {readingListAction, "Change Syntax Highlighter", "Toggle Copy Button", "Toggle Code Font Style",
                        "Restore Default Theme", "Toggle Dark Mode", "Select/Create Theme"};
                BottomSheetMenu menu = new BottomSheetMenu();
                menu.setBackgroundColor(ContextCompat.getColor(lessonActivity, R.color.bgColor));
                // The menu's click listener is built from the lesson activity and the same
                // category used to pick the first label.
                menu.clickListener = new e_2(lessonActivity, category);
                menu.layoutStyle = 2;
                menu.title = "Customize Reading Experience";
                menu.prepare();
                menu.setItems(CollectionsKt.arrayListOf(items));
                menu.show(lessonActivity);
                return;
            }
            case 2: {
                OnlinePlayerActivity playerActivity = (OnlinePlayerActivity) this.activity;
                // New button listeners and a new dialog are built on each click, and the dialog is
                // shown at once without being kept.
                new AlertDialog.Builder(playerActivity).setTitle(playerActivity.getString(R.string.download_code))
                        .setMessage(playerActivity.getString(R.string.download_code_prompt))
                        .setPositiveButton(playerActivity.getResources().getString(R.string.yes), new ActionDialogListener(playerActivity, 1))
                        .setNegativeButton(playerActivity.getResources().getString(R.string.no), new DialogDismissListener(2)).show();
                return;
            }
            default:
                UpgradeActivity upgradeActivity = (UpgradeActivity) this.activity;
                Intrinsics.checkNotNullParameter(upgradeActivity, "this$0");
                return;
        }
    }
}
