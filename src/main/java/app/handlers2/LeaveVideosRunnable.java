/*
 * When run, finishes the VideosActivity it was built with, so the activity beneath it in the task
 * comes back to the front. Posting it defers that until the handler runs it.
 */
package app.handlers2;

import info.belnolor.node_libraries.view.activities.VideosActivity;

/**
 * Home item of the videos drawer, posted after the drawer closes: leaves the videos screen for
 * the home screen below it.
 */
public final class LeaveVideosRunnable implements Runnable {
    public final int kind;
    public final VideosActivity activity;

    public LeaveVideosRunnable(int kind, VideosActivity videosActivity) {
        this.kind = kind;
        this.activity = videosActivity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
