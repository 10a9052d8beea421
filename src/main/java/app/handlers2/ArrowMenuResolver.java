package app.handlers2;

import info.belnolor.node_libraries.R;

/**
 * Gives every menu item the right-arrow icon.
 */
public final class ArrowMenuResolver extends menu.BaseMenuIconProvider {
    @Override
    public final int getIconRes(ui.BottomSheetMenu bottomSheetMenu, String menuText) {
        qf.i_2.f(menuText, "menuText");
        qf.i_2.a(menuText, "2024");
        // The result never depends on menuText.
        return R.drawable.ic_action_arrow_right;
    }
}
