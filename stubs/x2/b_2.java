// Stands in for materialdrawer-kt's drawer-item builder base (a = the item; b = build).
package x2;

public class b_2 {
    public final mb.b_2 a;

    public b_2(mb.b_2 item) {
        a = item;
    }

    public mb.b_2 b() {
        return a;
    }
}
