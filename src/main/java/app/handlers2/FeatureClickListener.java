/*
 * Handles a tap on an animation card. It italicizes that card's title, then either shows a success
 * dialog for the split feature or hands the feature to AnimationsActivity.onFeatureSelected. The
 * card is looked up by position in activity.cards, so position must still be a valid index when
 * the tap happens.
 */
package app.handlers2;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.home.AppState;
import app.view.base.BaseActivity;
import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.view.activities.AnimationsActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FeatureClickListener implements View.OnClickListener {
    public final AnimationsActivity activity;
    public final int position;
    public final AnimationsActivity.AnimationFeature feature;

    public FeatureClickListener(AnimationsActivity animationsActivity, int position, AnimationsActivity.AnimationFeature animationFeature) {
        this.activity = animationsActivity;
        this.position = position;
        this.feature = animationFeature;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<BaseActivity.CardViewHolder> cards = this.activity.cards;
        TextView title = cards.get(this.position).title;
        // The title keeps the italic style until the card is rebound.
        title.setTypeface(title.getTypeface(), Typeface.ITALIC);
        // Only the animationKey "split" gets the dialog. It returns before onFeatureSelected, so
        // that feature is never passed on.
        if (Intrinsics.areEqual(this.feature.animationKey, "split")) {
            String animationWord = this.activity.getResources().getString(R.string.animation);
            String name = this.feature.name;
            // With feature name "Fade" and an animation string "anim", the subtitle is "Fade
            // anim".
            String subtitle = name + ' ' + animationWord;
            // The pieces are joined with a space between the lead-in text, the name and the
            // animation word.
            String comment = this.activity.getString(R.string.did_you_notice_animation) + ' ' + name + ' ' + this.activity.getResources().getString(R.string.animation);
            String ok = this.activity.getResources().getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(ok, "resources.getString(R.string.ok)");
            // The negative button text is empty, and AppState.userName and the split_128 drawable
            // are passed through to showDialog.
            this.activity.showDialog("SUCCESS", "BACK", subtitle, comment, ok, "", AppState.userName, R.drawable.split_128);
            return;
        }
        this.activity.onFeatureSelected(this.feature);
    }
}
