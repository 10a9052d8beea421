// Stands in for MaterialDrawer's IProfile.
package nb;

public interface b_2 extends za.i_2 {
}
