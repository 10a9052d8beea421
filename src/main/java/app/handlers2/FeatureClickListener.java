package app.handlers2;

import android.view.View;
import android.widget.TextView;

import app.home.AppState;
import app.view.base.BaseActivity;
import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.view.activities.AnimationsActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Click on an animation feature card. It italicizes the title, then shows an info dialog for
 * "split" features or opens any other feature.
 */
public final class FeatureClickListener implements View.OnClickListener {
    public final AnimationsActivity activity;
    public final int position;
    public final AnimationsActivity.AnimationFeature feature;

    public FeatureClickListener(AnimationsActivity animationsActivity, int i, AnimationsActivity.AnimationFeature animationFeature) {
        this.activity = animationsActivity;
        this.position = i;
        this.feature = animationFeature;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<BaseActivity.CardViewHolder> cards = this.activity.cards;
        // position must be a valid index into cards.
        TextView title = cards.get(this.position).title;
        // Style 2 is Typeface.ITALIC. The title keeps it until the card is rebound.
        title.setTypeface(title.getTypeface(), 2);
        String type = this.feature.animationKey;
        if (Intrinsics.areEqual(type, "split")) {
            String str = this.activity.getResources().getString(R.string.animation);
            String name = this.feature.name;
            String subtitle = name + ' ' + str;
            // The pieces are joined with a space between the lead-in text, the name and the
            // animation word.
            String comment = this.activity.getString(R.string.did_you_notice_animation) + ' ' + name + ' ' + this.activity.getResources().getString(R.string.animation);
            String string = this.activity.getResources().getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.ok)");
            this.activity.showDialog("SUCCESS", "BACK", subtitle, comment, string, "", AppState.userName, R.drawable.split_128);
            return;
        }
        this.activity.onFeatureSelected(this.feature);
    }
}
