// Stands in for the bottom-sheet menu library's item-click listener (d = onItemClick).
package oa;

public interface k_2 {
    void d(CharSequence text, ui.BottomSheetMenu sheet, int position);
}
