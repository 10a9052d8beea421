// Stands in for ExoPlayer DefaultTrackSelector (Parameters, TrackInfo.Factory, VideoTrackInfo).
package p6;

import com.google.common.collect.ImmutableList;

import v5.q0_2;

public class j_2 {
    public static class c_2 {
        public final int q;
        public final int r;
        public final boolean s;

        public c_2(int viewportWidth, int viewportHeight, boolean viewportOrientationMayChange) {
            q = viewportWidth;
            r = viewportHeight;
            s = viewportOrientationMayChange;
        }
    }

    public abstract static class g_2 {
        /**
         * Arguments are dropped; ExoPlayer's TrackInfo stores them.
         */
        public g_2(int rendererIndex, q0_2 trackGroup, int trackIndex) {
        }

        public interface a_2 {
            ImmutableList a(int rendererIndex, q0_2 group, int[] support);
        }
    }

    public static final class h_2 extends g_2 {
        public final int formatSupport;
        public final int adaptiveSupport;
        public final boolean isWithinMaxConstraints;

        /**
         * Parameters are ignored and the flags are taken as given; ExoPlayer's VideoTrackInfo
         * works out isWithinMaxConstraints from the format and parameters.
         */
        public h_2(int rendererIndex, q0_2 group, int trackIndex, c_2 parameters, int formatSupport,
                int adaptiveSupport, boolean isWithinMaxConstraints) {
            super(rendererIndex, group, trackIndex);
            this.formatSupport = formatSupport;
            this.adaptiveSupport = adaptiveSupport;
            this.isWithinMaxConstraints = isWithinMaxConstraints;
        }
    }
}
