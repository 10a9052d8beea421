/*
 * Inflates the settings screen and keeps its back button, its code font and theme labels, and a
 * shaped customize-screens text view. All are resolved once from the LinearLayout root.
 */
package info.belnolor.node_libraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.kingja.supershapeview.view.SuperShapeTextView;
import info.belnolor.node_libraries.R;

/** View binding of R.layout.settings. */
public final class SettingsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button backButton;
    public final TextView codeFontStyle;
    public final TextView themeText;
    public final SuperShapeTextView customizeScreens;

    private SettingsBinding(View root) {
        // The top view must be a LinearLayout, or this cast throws.
        rootView = (LinearLayout) root;
        backButton = root.findViewById(R.id.backButton);
        codeFontStyle = root.findViewById(R.id.codeFontStyle);
        themeText = root.findViewById(R.id.themeText);
        // The view with this id must be a SuperShapeTextView, or the assignment throws
        // ClassCastException.
        customizeScreens = root.findViewById(R.id.customizeScreens);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        return new SettingsBinding(inflater.inflate(R.layout.settings, null, false));
    }
}
