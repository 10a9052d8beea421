/*
 * Click listener whose type picks both the action and how target is cast. Type 0 pages a
 * FrontChannelActivity forward through its channels. Type 1 adds a note or shows a contact dialog
 * on a ListingActivity, depending on listingType. Any other type treats target as a Ref.ObjectRef
 * holding an array. A target of the wrong class for its type throws ClassCastException on the
 * first click.
 */
package app.handlers2;

import android.view.View;

import app.home.AppState;
import app.view.base.BaseActivity;
import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.view.activities.FrontChannelActivity;
import info.belnolor.node_libraries.view.activities.ListingActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Iterator;

public final class NavigationClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public NavigationClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int count;
        switch (this.type) {
            case 0: {
                FrontChannelActivity activity = (FrontChannelActivity) this.target;
                ArrayList<BaseActivity.CardViewHolder> cards = activity.cards;
                // All cards are hidden first, so slots left without a channel on a short last page
                // stay GONE.
                for (BaseActivity.CardViewHolder card : cards) {
                    card.container.setVisibility(View.GONE);
                }
                // The page is advanced before the slice is taken, so the slice is the new page.
                int page = ++activity.currentPage;
                ArrayList<BaseActivity.Channel> channels = activity.channels;
                int pageSize = activity.pageSize;
                // Fill the cards with the channels of the next page
                Iterator iterator = CollectionsKt.take(CollectionsKt.drop(channels, page * pageSize), pageSize).iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    BaseActivity.Channel channel = (BaseActivity.Channel) iterator.next();
                    BaseActivity.CardViewHolder card = cards.get(index);
                    activity.bindChannelCard(card, channel);
                    index++;
                }
                int currentPage = activity.currentPage;
                int lastPage = activity.lastPage;
                // Equal hides Next and a lower page shows it; a page past lastPage leaves it
                // unchanged. Previous is always shown, since a page now lies behind.
                if (currentPage == lastPage) {
                    activity.binding.nextButton.setVisibility(View.GONE);
                } else if (currentPage < lastPage) {
                    activity.binding.nextButton.setVisibility(View.VISIBLE);
                }
                activity.binding.previousButton.setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                ListingActivity activity = (ListingActivity) this.target;
                String listingType = activity.listingType;
                // A listingType other than NOTE or FAQ does nothing.
                if (Intrinsics.areEqual(listingType, "NOTE")) {
                    activity.addNote();
                } else if (Intrinsics.areEqual(listingType, "FAQ")) {
                    String title = activity.getString(R.string.contact_us_header);
                    String message = activity.getString(R.string.contact_us);
                    String positive = activity.getString(R.string.contact_us_header);
                    String negative = activity.getString(R.string.no);
                    activity.showDialog("SUCCESS", "BACK", title, message, positive, negative, AppState.userName, R.drawable.add_email_128);
                }
                return;
            }
            default:
                Ref.ObjectRef images = (Ref.ObjectRef) this.target;
                Intrinsics.checkNotNullParameter(images, "$images");
                count = ((Object[]) images.element).length;
                return;
        }
    }
}
