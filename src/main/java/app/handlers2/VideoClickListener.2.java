package app.handlers2;

import android.view.View;

import info.belnolor.node_libraries.view.activities.VideosActivity;
import qf.Intrinsics;
import te.Video;

/**
 * Plays the captured video in its activity when the view is clicked.
 */
public final class VideoClickListener implements View.OnClickListener {
    public final VideosActivity activity;
    public final Video video;

    public VideoClickListener(VideosActivity activity, Video video) {
        this.activity = activity;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        // Both captured values must be non-null. A failed check throws before playback starts.
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(this.video, "$video");
        VideosActivity.playVideo(this.activity, this.video);
    }
}
