/*
 * Passes a played video frame count to PlaybackMetrics.Builder.setVideoFramesPlayed.
 */
package u4;

import android.media.metrics.PlaybackMetrics;

public final class a0_2 {
    public static void b(PlaybackMetrics.Builder builder, int framesPlayed) {
        builder.setVideoFramesPlayed(framesPlayed);
    }
}
