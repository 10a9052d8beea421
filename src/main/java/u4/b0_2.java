/*
 * Passes a network transfer duration in milliseconds to the PlaybackMetrics.Builder.
 */
package u4;

import android.media.metrics.PlaybackMetrics;

public final class b0_2 {
    public static void b(PlaybackMetrics.Builder builder, long millis) {
        builder.setNetworkTransferDurationMillis(millis);
    }
}
