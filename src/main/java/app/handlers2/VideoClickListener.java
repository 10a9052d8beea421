package app.handlers2;

import android.view.View;

import app.view.base.BaseActivity;
import info.belnolor.node_libraries.view.activities.VideosActivity;
import model.Video;

/**
 * Click listener for video items.
 * <p>
 * Delegates interactions to VideosActivity.openVideo.
 * </p>
 */
public final class VideoClickListener implements View.OnClickListener {

    public final BaseActivity activity;
    public final Video video;

    /**
     * Constructor capturing host activity and target video.
     */
    public VideoClickListener(VideosActivity activity, Video video) {
        // The activity is stored as BaseActivity, but the constructor only accepts VideosActivity,
        // so the cast in onClick always succeeds.
        this.activity = activity;
        this.video = video;
    }

    @Override
    public final void onClick(View v) {
        VideosActivity.openVideo((VideosActivity) activity, video);
    }
}
