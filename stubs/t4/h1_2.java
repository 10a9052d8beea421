// Stands in for ExoPlayer PlaybackException.
package t4;

public class h1_2 extends Exception {
    public h1_2(String message, Throwable cause) {
        super(message, cause);
    }
}
