/*
 * Picks the icon for each bottom sheet menu entry of FrontActivity from its text. The entry whose
 * text equals the localized close string gets the close icon; the others get the right arrow.
 */
package app.handlers2;

import ui.BottomSheetMenu;
import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.view.activities.FrontActivity;
import kotlin.jvm.internal.Intrinsics;
import menu.BaseMenuIconProvider;

public final class MenuIconProvider extends BaseMenuIconProvider {
    public final FrontActivity activity;

    public MenuIconProvider(FrontActivity frontActivity) {
        this.activity = frontActivity;
    }

    @Override
    public int getIconRes(BottomSheetMenu menu, String menuText) {
        Intrinsics.checkNotNullParameter(menuText, "menuText");
        // A year label from 2006 to 2024 takes the arrow even if it equals the close string. Any
        // text other than the close string also takes it, so close_32 is returned only for the
        // close label. A null menuText throws from the check above.
        if (Intrinsics.areEqual(menuText, "2024") || Intrinsics.areEqual(menuText, "2023") || Intrinsics.areEqual(menuText, "2022") || Intrinsics.areEqual(menuText, "2021") || Intrinsics.areEqual(menuText, "2020") || Intrinsics.areEqual(menuText, "2019") || Intrinsics.areEqual(menuText, "2018") || Intrinsics.areEqual(menuText, "2017") || Intrinsics.areEqual(menuText, "2016") || Intrinsics.areEqual(menuText, "2015") || Intrinsics.areEqual(menuText, "2014") || Intrinsics.areEqual(menuText, "2013") || Intrinsics.areEqual(menuText, "2012") || Intrinsics.areEqual(menuText, "2011") || Intrinsics.areEqual(menuText, "2010") || Intrinsics.areEqual(menuText, "2009") || Intrinsics.areEqual(menuText, "2008") || Intrinsics.areEqual(menuText, "2007") || Intrinsics.areEqual(menuText, "2006") || !Intrinsics.areEqual(menuText, this.activity.getString(R.string.close))) {
            return R.drawable.ic_action_arrow_right;
        }
        return R.drawable.close_32;
    }
}
