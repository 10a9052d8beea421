/*
 * Opens a bottom-sheet menu that lists readerTypes under the customize-screens title and sends
 * each pick to CustomizeScreensListener. First it italicises the settings entry. In the dark base
 * theme it also switches the sheet to layout style 2 with the bgColor background. The activity's
 * binding must already be set; a null binding throws as an uninitialised property.
 */
package app.handlers2;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Typeface;
import android.view.View;

import com.jaredrummler.cyanea.Cyanea;
import com.kingja.supershapeview.view.SuperShapeTextView;

import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.view.activities.SettingsActivity;
import info.belnolor.node_libraries.databinding.SettingsBinding;

import java.util.ArrayList;
import listeners.CustomizeScreensListener;

public final class SettingsReaderTypeClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    /**
     * Raw list passed unchanged to setItems on every click, so later changes to it show up the
     * next time the menu opens.
     */
    public final ArrayList readerTypes;

    public SettingsReaderTypeClickListener(SettingsActivity settingsActivity, ArrayList readerTypes) {
        this.activity = settingsActivity;
        this.readerTypes = readerTypes;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity settingsActivity = this.activity;
        Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
        ArrayList readerTypes = this.readerTypes;
        Intrinsics.checkNotNullParameter(readerTypes, "$readerTypes");
        SettingsBinding binding = settingsActivity.binding;
        if (binding != null) {
            SuperShapeTextView customizeScreens = binding.customizeScreens;
            // Applies italic on top of the view's current typeface.
            customizeScreens.setTypeface(customizeScreens.getTypeface(), Typeface.ITALIC);
            ui.BottomSheetMenu bottomSheetMenu = new ui.BottomSheetMenu();
            // Only the dark base theme changes the sheet; every other theme keeps the sheet's
            // default style and background.
            if (settingsActivity.getCyanea().getBaseTheme() == Cyanea.BaseTheme.DARK) {
                bottomSheetMenu.layoutStyle = 2;
                bottomSheetMenu.setBackgroundColor(ContextCompat.getColor(settingsActivity, R.color.bgColor));
            }
            bottomSheetMenu.title = settingsActivity.getString(R.string.customize_screens);
            bottomSheetMenu.prepare();
            // The click listener is attached after prepare(), while the style and title are set
            // before it.
            bottomSheetMenu.clickListener = new CustomizeScreensListener(settingsActivity);
            bottomSheetMenu.setItems(readerTypes);
            bottomSheetMenu.show(settingsActivity);
            return;
        }
        // Reached only when the activity's binding is null; the italic change above has not
        // happened in that case.
        Intrinsics.throwUninitializedPropertyAccessException("b");
        throw null;
    }
}
