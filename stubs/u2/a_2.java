// Stands in for materialdrawer-kt's accountHeader { } receiver (a = the AccountHeaderBuilder).
package u2;

public class a_2 {
    public final jb.c_2 a = new jb.c_2();
}
