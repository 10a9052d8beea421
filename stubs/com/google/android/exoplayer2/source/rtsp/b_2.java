// Stands in for an ExoPlayer rtsp listener interface (type only).
package com.google.android.exoplayer2.source.rtsp;

public interface b_2 {
    interface a_2 {
    }
}
