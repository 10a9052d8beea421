// Stands in for MaterialDrawer's ProfileDrawerItem: name (m), email (n), icon (l).
package mb;

public class j_2 implements nb.b_2 {
    public kb.e_2 m;
    public kb.e_2 n;
    public kb.d_2 l;
    private long identifier = -1;

    @Override
    public long getIdentifier() {
        return identifier;
    }

    @Override
    public void setIdentifier(long identifier) {
        this.identifier = identifier;
    }
}
