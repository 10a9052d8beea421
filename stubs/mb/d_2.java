// Stands in for MaterialDrawer's PrimaryDrawerItem: icon colour (o), text colour (n), icon (l), level (p), texts.
package mb;

public class d_2 extends b_2 {
    public kb.b_2 o;
    public kb.b_2 n;
    public kb.d_2 l;
    public int p;
    public kb.e_2 name;
    public kb.e_2 description;
}
