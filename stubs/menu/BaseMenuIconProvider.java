// Stands in for the bottom-sheet menu library's icon provider (written a3.d_2): the icon of each row.
package menu;

public abstract class BaseMenuIconProvider {
    public abstract int getIconRes(ui.BottomSheetMenu menu, String menuText);
}
