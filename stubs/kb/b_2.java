// Stands in for MaterialDrawer's ColorHolder (b = colour resource).
package kb;

public class b_2 {
    public int b;
}
