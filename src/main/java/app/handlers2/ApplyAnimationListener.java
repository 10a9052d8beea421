/*
 * Runs when the apply button of an animation dialog is pressed: it saves the chosen animation key,
 * copies it into AppState.userName, lets the activity react through onSettingsChanged, logs an
 * event and shows a confirmation dialog. AppState.userName already holds the new key when
 * onSettingsChanged runs. icon is a shared IntRef whose element is read only at click time, so any
 * value the caller set after building this listener is the one shown.
 */
package app.handlers2;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import info.belnolor.node_libraries.App;
import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.view.activities.AnimationsActivity;
import app.home.AppState;
import app.home.NoteRepository;

public final class ApplyAnimationListener implements DialogInterface.OnClickListener {
    public final AnimationsActivity activity;
    public final AnimationsActivity.AnimationFeature feature;
    public final Ref.IntRef icon;

    public ApplyAnimationListener(AnimationsActivity animationsActivity, AnimationsActivity.AnimationFeature animationFeature, Ref.IntRef iconRef) {
        this.activity = animationsActivity;
        this.feature = animationFeature;
        this.icon = iconRef;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AnimationsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AnimationsActivity.AnimationFeature anim = this.feature;
        Intrinsics.checkNotNullParameter(anim, "$anim");
        Ref.IntRef icon = this.icon;
        Intrinsics.checkNotNullParameter(icon, "$icon");
        NoteRepository repository = new NoteRepository(activity);
        String animationKey = anim.animationKey;
        Intrinsics.checkNotNullParameter(animationKey, "<set-?>");
        wf.f_2<Object>[] properties = NoteRepository.delegatedProperties;
        // The key is written through animationDelegate, with entry 41 of delegatedProperties
        // passed as the property reference.
        repository.animationDelegate.b(repository, properties[41], animationKey);
        AppState.userName = animationKey;
        activity.onSettingsChanged();
        // The event records the feature's display name, not its key.
        App.logEvent("AnimationsActivity_animation_set", "AnimationsActivity", anim.name);
        String title = anim.name + " " + activity.getString(R.string.animation);
        String appliedText = activity.getString(R.string.animation_applied);
        Intrinsics.checkNotNullExpressionValue(appliedText, "getString(R.string.animation_applied)");
        String ok = activity.getResources().getString(R.string.ok);
        Intrinsics.checkNotNullExpressionValue(ok, "resources.getString(R.string.ok)");
        // The dialog icon comes from the caller through icon.element.
        activity.showDialog("SUCCESS", "BACK", title, appliedText, ok, "", anim.animationKey, icon.element);
    }
}
