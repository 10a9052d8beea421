// Stands in for MaterialDrawer's StringHolder.
package kb;

public class e_2 {
    public final String text;

    public e_2(String text) {
        this.text = text;
    }
}
