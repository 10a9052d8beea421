// Stands in for ExoPlayer PlaybackInfo.
package player;

public final class PlaybackInfo {
    public Object parameters;
}
