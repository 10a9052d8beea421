package app.handlers2;

import android.view.View;

import com.jaredrummler.cyanea.Cyanea;
import com.kingja.supershapeview.view.SuperShapeTextView;

import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.view.activities.SettingsActivity;
import ue.SettingsBinding;

import java.util.ArrayList;

/**
 * Opens the reader-type bottom sheet on the settings screen.
 */
public final class SettingsReaderTypeClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final ArrayList readerTypes;

    public SettingsReaderTypeClickListener(SettingsActivity settingsActivity, ArrayList arrayList) {
        this.activity = settingsActivity;
        this.readerTypes = arrayList;
    }

    @Override
    public final void onClick(View view) {
        int n = SettingsActivity.N;
        SettingsActivity settingsActivity = this.activity;
        qf.i_2.f(settingsActivity, "this$0");
        ArrayList arrayList = this.readerTypes;
        qf.i_2.f(arrayList, "$readerTypes");
        SettingsBinding binding = settingsActivity.M;
        // The binding must exist by the time of the click; otherwise the branch below is taken.
        if (binding != null) {
            SuperShapeTextView superShapeTextView = binding.v;
            // Applies style 2 on top of the view's current typeface.
            superShapeTextView.setTypeface(superShapeTextView.getTypeface(), 2);
            ma.l_2 bottomSheetMenu = new ma.l_2();
            // Mode 2 and the background colour are set only for the dark base theme.
            if (settingsActivity.h().e() == Cyanea.BaseTheme.DARK) {
                bottomSheetMenu.r = 2;
                bottomSheetMenu.Z(e0.a_2.b(settingsActivity, R.color.bgColor));
            }
            bottomSheetMenu.E = settingsActivity.getString(R.string.customize_screens);
            bottomSheetMenu.Y();
            // The item handler is attached before the items are added and the sheet is shown.
            bottomSheetMenu.b0 = new o4.j_2(settingsActivity);
            bottomSheetMenu.a0(arrayList);
            bottomSheetMenu.X();
            return;
        }
        qf.i_2.k("b");
        // Reached only if the call above returns; it then raises NullPointerException.
        throw null;
    }
}
