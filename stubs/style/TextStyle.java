// Stands in for the bottom-sheet menu library's text style (written qa.f_2); 0 leaves a value unset.
package style;

public class TextStyle {
    public int textColor;
    public int gravity;
}
