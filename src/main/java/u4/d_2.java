/*
 * Serves as the builder of per-track infos for one track group and as a listener event that
 * reports an error. In a, c is the selection parameters and d the per-renderer adaptive support
 * array. The method first derives a pixel cap from the parameters' viewport size, then creates one
 * p6.j_2.h_2 per track, flagging whether the track fits under that cap. In invoke, d is instead
 * cast to h1_2 and passed to J.
 */
package u4;

import android.graphics.Point;

import com.google.common.collect.ImmutableList;

import java.io.Serializable;

import t4.h1_2;
import t4.r0_2;

import v5.q0_2;

/** Builds the video track infos of a track group, or reports an error to a listener. */
public final class d_2 implements listeners.ListenerSet.Event, p6.j_2.g_2.a_2 {
    /**
     * Cast to p6.j_2.c_2 in a. It is not read by invoke.
     */
    public final Object c;
    /**
     * Read as int[] in a and as h1_2 in invoke, so each instance is only valid for one of the two
     * uses.
     */
    public final Serializable d;

    public d_2(Object first, Serializable second) {
        c = first;
        d = second;
    }

    @Override
    public final ImmutableList a(int rendererIndex, q0_2 group, int[] formatSupport) {
        p6.j_2.c_2 parameters = (p6.j_2.c_2) this.c;
        int[] adaptiveSupports = (int[]) d;
        int adaptiveSupport = adaptiveSupports[rendererIndex];
        int maxWidth = parameters.q;
        int maxHeight;
        int maxPixels;
        // A cap is computed only when both viewport bounds q and r are set. Otherwise maxPixels
        // stays MAX_VALUE and every track counts as within the viewport.
        if (maxWidth != Integer.MAX_VALUE && (maxHeight = parameters.r) != Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
            for (int trackIndex = 0; trackIndex < group.i; trackIndex++) {
                r0_2 format = group.l[trackIndex];
                int width = format.y;
                // Tracks with a width or height of zero or less are skipped and cannot set the
                // cap.
                if (width > 0) {
                    int height = format.z;
                    if (height > 0) {
                        int viewportWidth;
                        int viewportHeight;
                        // Swap the viewport when its orientation differs from the video's.
                        if (parameters.s && (width > height) != (maxWidth > maxHeight)) {
                            viewportHeight = maxWidth;
                            viewportWidth = maxHeight;
                        } else {
                            viewportWidth = maxWidth;
                            viewportHeight = maxHeight;
                        }
                        // Fits the video aspect into the viewport using cross products. For a
                        // 1920x1080 video in a 1280x720 viewport, both products are 1382400, so
                        // the height is ceil(1382400/1920) = 720 and size is 1280x720.
                        int widthScaled = width * viewportHeight;
                        int heightScaled = height * viewportWidth;
                        Point size;
                        if (widthScaled >= heightScaled) {
                            // (a + b - 1) / b rounds the division up.
                            int scaledHeight = (heightScaled + width - 1) / width;
                            size = new Point(viewportWidth, scaledHeight);
                        } else {
                            int scaledWidth = (widthScaled + height - 1) / height;
                            size = new Point(scaledWidth, viewportHeight);
                        }
                        int pixels = width * height;
                        // The cap becomes the smallest track that covers at least 98% of the
                        // fitted size in both dimensions. In the example above, 1920 >= 1254 and
                        // 1080 >= 705, giving a cap of 2073600 pixels.
                        if (width >= (int) (size.x * 0.98F) && height >= (int) (size.y * 0.98F) && pixels < maxPixels) {
                            maxPixels = pixels;
                        }
                    }
                }
            }
        } else {
            maxPixels = Integer.MAX_VALUE;
        }
        ImmutableList.Builder builder = new ImmutableList.Builder<>();
        for (int trackIndex = 0; trackIndex < group.i; trackIndex++) {
            int pixelCount = group.l[trackIndex].d();
            // With a cap set, a track with an unknown pixel count (-1) is not treated as within
            // the viewport.
            boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
            int support = formatSupport[trackIndex];
            builder.add(new p6.j_2.h_2(rendererIndex, group, trackIndex, parameters, support, adaptiveSupport,
                    withinViewport));
        }
        return builder.build();
    }

    @Override
    public final void invoke(Object listener) {
        h1_2 error = (h1_2) d;
        ((AnalyticsListener) listener).J(error);
    }
}
