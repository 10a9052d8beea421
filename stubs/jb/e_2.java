// Stands in for MaterialDrawer's Drawer (e = its builder).
package jb;

public class e_2 {
    public f_2 e = new f_2();
}
