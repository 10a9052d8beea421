// Stands in for ExoPlayer TrackGroup.
package v5;

import t4.r0_2;

public final class q0_2 {
    public final int i;
    public final r0_2[] l;

    public q0_2(r0_2... formats) {
        l = formats;
        i = formats.length;
    }
}
