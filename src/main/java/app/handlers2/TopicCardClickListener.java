/*
 * Click handler for a topic card: it italicises the card's title and then opens the topic through
 * TopicActivity.openTopic. The card, activity and topic are each null-checked on every click, so a
 * missing one throws before the title changes. The typeface change stays on the card, and repeated
 * clicks keep it italic.
 */
package app.handlers2;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.view.base.BaseActivity;
import info.belnolor.node_libraries.view.activities.TopicActivity;

public final class TopicCardClickListener implements View.OnClickListener {
    public final BaseActivity.PlaylistCard card;
    public final TopicActivity activity;
    public final TopicActivity.Topic topic;

    public TopicCardClickListener(TopicActivity.Topic topic, TopicActivity topicActivity, BaseActivity.PlaylistCard playlistCard) {
        this.card = playlistCard;
        this.activity = topicActivity;
        this.topic = topic;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity.PlaylistCard playlistCard = this.card;
        Intrinsics.checkNotNullParameter(playlistCard, "$card");
        TopicActivity topicActivity = this.activity;
        Intrinsics.checkNotNullParameter(topicActivity, "this$0");
        TopicActivity.Topic topic = this.topic;
        Intrinsics.checkNotNullParameter(topic, "$topic");
        TextView titleView = playlistCard.titleView;
        // Italic is applied on top of the current typeface and stays on the card's title.
        titleView.setTypeface(titleView.getTypeface(), Typeface.ITALIC);
        topicActivity.openTopic(topic);
    }
}
