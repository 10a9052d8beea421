/*
 * Handles two kinds of button click, chosen by the action code given at construction: action 0
 * moves an animations screen back one page, and any other value starts the purchase on the upgrade
 * screen. The page step hides every card, refills the cards from a slice of the features, binds
 * each card to a new AnimationItemClickListener, and then updates the previous and next buttons
 * from currentPage and lastPage. The activity field is cast to the concrete screen type inside
 * each branch, so the action and the activity must match or the cast fails.
 */
package app.handlers2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Typeface;
import android.view.View;

import info.belnolor.node_libraries.databinding.ActivityAnimationsBinding;
import app.home.AppState;
import app.view.base.BaseActivity;
import billing.AdsManager;
import info.belnolor.node_libraries.view.activities.AnimationsActivity;
import info.belnolor.node_libraries.view.activities.UpgradeActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final BaseActivity activity;

    /**
     * action selects the branch in onClick: 0 expects an AnimationsActivity, and anything else
     * expects an UpgradeActivity.
     */
    public ActivityClickListener(BaseActivity baseActivity, int action) {
        this.action = action;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                {
                    // Show the previous page of animation cards
                    AnimationsActivity activity = (AnimationsActivity) this.activity;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ArrayList<BaseActivity.CardViewHolder> cards = activity.cards;
                    // Every card is hidden first, so slots a shorter page does not
                    // refill stay hidden.
                    for (BaseActivity.CardViewHolder card : cards) {
                        card.container.setVisibility(View.GONE);
                    }
                    // currentPage is lowered before the slice is taken, so the cards show the new
                    // page.
                    activity.currentPage--;
                    ArrayList<AnimationsActivity.AnimationFeature> features = activity.getFeatures();
                    int page = activity.currentPage;
                    int pageSize = activity.pageSize;
                    // The slice skips page * pageSize features and keeps up to pageSize; with page
                    // 1 and pageSize 4 it holds features 4 to 7. cards needs at least pageSize
                    // entries.
                    Iterator iterator = CollectionsKt.take(CollectionsKt.drop(features, page * pageSize), pageSize).iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // index goes negative only on int overflow, which the Kotlin helper
                        // reports by throwing.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        AnimationsActivity.AnimationFeature feature = (AnimationsActivity.AnimationFeature) next;
                        cards.get(index).container.setVisibility(View.VISIBLE);
                        cards.get(index).title.setText(feature.name);
                        cards.get(index).image.setImageResource(feature.iconRes);
                        // Typeface.NORMAL clears the italic style that a card click sets.
                        cards.get(index).title.setTypeface(null, Typeface.NORMAL);
                        // The listener gets the card's slot index, not the feature's index in the
                        // full list.
                        cards.get(index).container.setOnClickListener(new AnimationItemClickListener(activity, index, feature));
                        index = nextIndex;
                    }
                    int current = activity.currentPage;
                    ActivityAnimationsBinding binding;
                    // On page 0 the previous button is hidden; in this case and on a middle page
                    // the next button is shown again.
                    if (current == 0) {
                        ActivityAnimationsBinding firstPageBinding = activity.binding;
                        if (firstPageBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        firstPageBinding.btnPrevious.setVisibility(View.GONE);
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                    } else {
                        // At or past lastPage the method returns before it touches the next
                        // button, so that button stays as it was.
                        if (current >= activity.lastPage) {
                            return;
                        }
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                    }
                    binding.btnNext.setVisibility(View.VISIBLE);
                    return;
                }
            default:
                {
                    UpgradeActivity activity = (UpgradeActivity) this.activity;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (!AppState.isPremium) {
                        AdsManager billing = activity.getBillingClient();
                        if (billing != null) {
                            // Nothing happens if the user is already premium or no billing client
                            // exists yet; otherwise the purchase starts for the "full_edition"
                            // product id.
                            AdsManager.purchase(billing, activity, "full_edition");
                        }
                    }
                    return;
                }
        }
    }
}
