// Stands in for ExoPlayer Format (width, height).
package t4;

public final class r0_2 {
    public final int y;
    public final int z;

    public r0_2(int width, int height) {
        y = width;
        z = height;
    }

    public int d() {
        return y == -1 || z == -1 ? -1 : y * z;
    }
}
