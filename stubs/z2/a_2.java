// Stands in for materialdrawer-kt's profile { } receiver (a = the ProfileDrawerItem).
package z2;

public class a_2 {
    public final mb.j_2 a = new mb.j_2();
}
