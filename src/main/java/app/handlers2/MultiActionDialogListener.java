/*
 * Handles a dialog button whose meaning and argument types depend on variant. Variant 0 treats
 * first as an animations screen and second as its feature; any other value treats first as a list
 * of categories and second as a lesson screen. Variant 0 opens the settings screen and plays the
 * feature's transition; the other path closes the dialog, makes the first category the only
 * selected one and shows that category's lesson. The casts happen at click time, so a wrong
 * pairing fails then and not at construction.
 */
package app.handlers2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.content.Intent;

import com.bitvale.lightprogress.LightProgress;

import info.belnolor.node_libraries.view.activities.AnimationsActivity;
import info.belnolor.node_libraries.view.activities.LessonActivity;
import info.belnolor.node_libraries.view.activities.SettingsActivity;

import java.util.List;

import info.belnolor.node_libraries.databinding.LessonBinding;
import app.home.AppState;
import model.Category;

public final class MultiActionDialogListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * Arguments arrive as first, variant, second, which is not the field order; callers must use
     * this order.
     */
    public MultiActionDialogListener(Object first, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.variant) {
            case 0:
                {
                    AnimationsActivity activity = (AnimationsActivity) this.first;
                    AnimationsActivity.AnimationFeature anim = (AnimationsActivity.AnimationFeature) this.second;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(anim, "$anim");
                    // Settings is started before playTransition, and this path does not dismiss
                    // the dialog.
                    activity.startActivity(new Intent(activity, SettingsActivity.class));
                    activity.playTransition(anim.animationKey);
                    return;
                }
            default:
                {
                    List found = (List) this.first;
                    LessonActivity activity = (LessonActivity) this.second;
                    Intrinsics.checkNotNullParameter(found, "$found");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    dialogInterface.dismiss();
                    // One category taken from found becomes the basis of selectedCategories, the
                    // title and the loaded content.
                    Category category = (Category) CollectionsKt.first(found);
                    // arrayListOf replaces the whole selection with a new one-element list instead
                    // of adding to it.
                    AppState.selectedCategories = CollectionsKt.arrayListOf(new Category[]{category});
                    // binding must be set before this dialog's button is pressed, or the click ends in
                    // an exception.
                    LessonBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    binding.title.setText(category.title);
                    LessonBinding lessonBinding = activity.binding;
                    if (lessonBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    LightProgress light = lessonBinding.light;
                    Intrinsics.checkNotNullExpressionValue(light, "b.light");
                    // The lesson is shown in the binding's content view, with light passed along
                    // as the LightProgress view.
                    activity.showLesson(lessonBinding.contentView, light, category);
                    return;
                }
        }
    }
}
