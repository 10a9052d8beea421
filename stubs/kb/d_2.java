// Stands in for MaterialDrawer's ImageHolder (type only).
package kb;

public class d_2 {
    public d_2() {
    }

    /**
     * Both argument constructors drop their icon; ImageHolder keeps it.
     */
    public d_2(int iconRes) {
    }

    public d_2(com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome.Icon icon) {
    }
}
