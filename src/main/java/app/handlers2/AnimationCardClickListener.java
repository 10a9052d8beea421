/*
 * Handles a click on one animation card, holding the screen, the card's slot and the feature the
 * card shows. The title keeps its current typeface family and only its style changes; a page
 * refill later sets it back to NORMAL. For the "split" key the dialog title joins the feature name
 * with the localized word for animation and uses the split drawable. Every other key goes straight
 * to onFeatureSelected with no dialog.
 */
package app.handlers2;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Typeface;
import android.view.View;

import app.home.AppState;
import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.view.activities.AnimationsActivity;

/**
 * Card click: italicizes the card title, then shows a dialog for the "split" feature or
 * hands any other feature to onFeatureSelected.
 */
public final class AnimationCardClickListener implements View.OnClickListener {
    public final AnimationsActivity activity;
    public final int position;
    public final AnimationsActivity.AnimationFeature feature;

    public AnimationCardClickListener(AnimationsActivity animationsActivity, int position, AnimationsActivity.AnimationFeature animationFeature) {
        this.activity = animationsActivity;
        this.position = position;
        this.feature = animationFeature;
    }

    @Override
    public final void onClick(View view) {
        AnimationsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AnimationsActivity.AnimationFeature feature = this.feature;
        Intrinsics.checkNotNullParameter(feature, "$feature");
        // position must index an entry of cards.
        activity.cards.get(this.position).title.setTypeface(activity.cards.get(this.position).title.getTypeface(), Typeface.ITALIC);
        // Intrinsics.areEqual compares with equals and accepts a null key, which simply falls
        // through to onFeatureSelected.
        if (Intrinsics.areEqual(feature.animationKey, "split")) {
            String animationWord = activity.getResources().getString(R.string.animation);
            String title = feature.name + " " + animationWord;
            String noticeText = activity.getString(R.string.did_you_notice_animation);
            String ok = activity.getResources().getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(ok, "resources.getString(R.string.ok)");
            // The message reads the notice text, the feature name, then the animation word, joined
            // by single spaces; AppState.userName and the drawable fill the last two arguments.
            activity.showDialog("SUCCESS", "BACK", title, noticeText + " " + feature.name + " " + activity.getResources().getString(R.string.animation), ok, "", AppState.userName, R.drawable.split_128);
            return;
        }
        activity.onFeatureSelected(feature);
    }
}
