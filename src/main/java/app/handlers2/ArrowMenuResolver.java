/*
 * Icon provider for bottom-sheet menu rows that returns the right-arrow drawable for every entry,
 * whatever its text. menuText must not be null.
 */
package app.handlers2;

import kotlin.jvm.internal.Intrinsics;

import info.belnolor.node_libraries.R;

public final class ArrowMenuResolver extends menu.BaseMenuIconProvider {
    @Override
    public final int getIconRes(ui.BottomSheetMenu bottomSheetMenu, String menuText) {
        Intrinsics.checkNotNullParameter(menuText, "menuText");
        Intrinsics.areEqual(menuText, "2024");
        return R.drawable.ic_action_arrow_right;
    }
}
