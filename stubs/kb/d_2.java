// Stands in for MaterialDrawer's ImageHolder: a drawable resource (0 = none).
package kb;

public class d_2 {
    public final int iconRes;

    public d_2() {
        this(0);
    }

    public d_2(int iconRes) {
        this.iconRes = iconRes;
    }
}
