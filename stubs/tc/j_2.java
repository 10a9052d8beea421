// Stands in for awesome-app-rating's logger object (marker with its singleton a).
package tc;

public final class j_2 {
    public static final j_2 a = new j_2();
}
