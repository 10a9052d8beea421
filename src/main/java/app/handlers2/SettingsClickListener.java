package app.handlers2;

import android.graphics.Typeface;
import android.view.View;

import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.view.activities.SettingsActivity;
import info.belnolor.node_libraries.view.activities.UpgradeActivity;

import java.util.ArrayList;

import app.home.AppState;
import info.belnolor.node_libraries.databinding.SettingsBinding;
import qf.i_2;

public final class SettingsClickListener implements View.OnClickListener {

    public final int action;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity settingsActivity, int action) {
        this.action = action;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SettingsActivity settingsActivity = this.activity;
        // Action 0 goes back. Every other value takes the font-style path.
        switch (action) {
            case 0:
                i_2.f(settingsActivity, "this$0");
                settingsActivity.goBack();
                return;
            default:

                // Prompt user to get feature
                i_2.f(settingsActivity, "this$0");
                SettingsBinding binding = settingsActivity.binding;
                if (binding == null) {
                    i_2.k("b");
                    throw null;
                }
                // Italic is applied before the flag check, so it happens on both the dialog path
                // and the upgrade path.
                binding.codeFontStyle.setTypeface(binding.codeFontStyle.getTypeface(), Typeface.ITALIC);
                // Either flag alone is enough to show the dialog instead of opening
                // UpgradeActivity.
                if (AppState.isPremium || AppState.isDarkTheme) {
                    String string = settingsActivity.getString(R.string.code_font_style);
                    i_2.e(string, "getString(R.string.code_font_style)");
                    String string2 = settingsActivity.getString(R.string.code_font_style_msg);
                    i_2.e(string2, "getString(R.string.code_font_style_msg)");
                    String string3 = settingsActivity.getString(R.string.ok);
                    i_2.e(string3, "getString(R.string.ok)");
                    settingsActivity.showDialog("SUCCESS", "BACK", string, string2, string3, "", AppState.userName, R.drawable.syntax_highlight_128);
                    return;
                } else {
                    // The upgrade screen is opened with an empty list.
                    settingsActivity.openActivity(UpgradeActivity.class, new ArrayList());
                    return;
                }
        }
    }
}
