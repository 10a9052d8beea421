/*
 * Click handler that sets the container's height to 900 pixels and tints the icon gray. All four
 * values come from the creator. layoutParams and activity are null-checked on each click, while
 * container and icon are used without a check.
 */
package app.handlers2;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.view.activities.FrontActivity;

public final class LayoutHeightClickListener implements View.OnClickListener {
    public final RelativeLayout.LayoutParams layoutParams;
    public final RelativeLayout container;
    public final ImageView icon;
    public final FrontActivity activity;

    public LayoutHeightClickListener(RelativeLayout.LayoutParams layoutParams, RelativeLayout container, ImageView icon, FrontActivity activity) {
        this.layoutParams = layoutParams;
        this.container = container;
        this.icon = icon;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RelativeLayout.LayoutParams layoutParams = this.layoutParams;
        Intrinsics.checkNotNullParameter(layoutParams, "$layoutParams");
        FrontActivity frontActivity = this.activity;
        Intrinsics.checkNotNullParameter(frontActivity, "this$0");
        // LayoutParams heights are in pixels, so 900 covers a different share of the screen on
        // each display density. Passing the params back through setLayoutParams makes the
        // container lay itself out again with the new height.
        layoutParams.height = 900;
        container.setLayoutParams(layoutParams);
        // The tint list replaces any tint the icon had before, and it stays after the click.
        ColorStateList grayTint = ColorStateList.valueOf(ContextCompat.getColor(frontActivity, R.color.gray));
        ImageViewCompat.setImageTintList(icon, grayTint);
    }
}
