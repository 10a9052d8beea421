// Stands in for ExoPlayer util.Assertions.
package s6;

public final class a_2 {
    public static void e(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
