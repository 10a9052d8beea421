/*
 * When run, moves the videos activity's view pager to the stored page index; TabSelectLambda posts
 * it with a 300 ms delay after recording a selection.
 */
package app.handlers2;

import info.belnolor.node_libraries.view.activities.VideosActivity;

/**
 * Runnable for programmatically selecting the active viewpager tab.
 */
public final class SelectTabRunnable implements Runnable {

    public final VideosActivity activity;
    public final int position;

    public SelectTabRunnable(VideosActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        activity.binding.viewPager.setCurrentItem(position);
    }
}
