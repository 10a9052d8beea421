// Stands in for MaterialDrawer's DrawerBuilder (f = its id distributor).
package jb;

public class f_2 {
    public d1.t_2 f = new d1.t_2();
}
