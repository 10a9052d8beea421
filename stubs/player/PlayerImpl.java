// Stands in for ExoPlayer ExoPlayerImpl (type only).
package player;

public class PlayerImpl implements Player {
}
