// Stands in for a sheet library's item-click listener.
package sheets;

public interface OnSheetItemClickListener {
    void onItemClick(SheetDialog dialog, SheetItem item);
}
