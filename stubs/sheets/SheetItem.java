// Stands in for a sheet library's item type (marker).
package sheets;

public interface SheetItem {
}
