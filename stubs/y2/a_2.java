// Stands in for materialdrawer-kt's expandableItem { } builder (its children go to a.subItems).
package y2;

public class a_2 extends x2.b_2 {
    public a_2() {
        super(new mb.d_2());
    }
}
