/*
 * Handles a click on a settings screen, with the action fixed at construction choosing the
 * response. Action 0 navigates back through the activity. Any other action makes the code font
 * style label italic. Then, when the user is premium or dark theme is on, it shows a dialog about
 * code font style; otherwise it opens the upgrade screen.
 */
package app.handlers2;

import android.graphics.Typeface;
import android.view.View;

import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.view.activities.SettingsActivity;
import info.belnolor.node_libraries.view.activities.UpgradeActivity;

import java.util.ArrayList;

import app.home.AppState;
import info.belnolor.node_libraries.databinding.SettingsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {

    /**
     * Only 0 is matched; every other value falls through to the font style branch.
     */
    public final int action;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity settingsActivity, int action) {
        this.action = action;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity settingsActivity = this.activity;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                settingsActivity.goBack();
                return;
            default:

                // Prompt user to get feature
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // binding is late-initialized; if it is still null, the Kotlin helper throws
                // UninitializedPropertyAccessException naming it, so the throw null below is never
                // reached.
                SettingsBinding binding = settingsActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                // This runs before the premium check, so the label turns italic even when the user
                // is sent to the upgrade screen instead.
                binding.codeFontStyle.setTypeface(binding.codeFontStyle.getTypeface(), Typeface.ITALIC);
                if (AppState.isPremium || AppState.isDarkTheme) {
                    String title = settingsActivity.getString(R.string.code_font_style);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.code_font_style)");
                    String message = settingsActivity.getString(R.string.code_font_style_msg);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.code_font_style_msg)");
                    String okText = settingsActivity.getString(R.string.ok);
                    Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.ok)");
                    settingsActivity.showDialog("SUCCESS", "BACK", title, message, okText, "", AppState.userName, R.drawable.syntax_highlight_128);
                    return;
                } else {
                    // Reached only when both AppState flags are false.
                    settingsActivity.openActivity(UpgradeActivity.class, new ArrayList());
                    return;
                }
        }
    }
}
