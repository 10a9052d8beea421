/*
 * Handles a drawer click: when the videos screen has a handler, it posts a LeaveVideosRunnable,
 * built with 6 and the activity, to run 300 ms later, and it returns FALSE either way.
 */
package app.handlers2;

import android.os.Handler;
import android.view.View;

import info.belnolor.node_libraries.view.activities.VideosActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideosPostDelayedAction extends Lambda implements Function1 {
    public final VideosActivity activity;

    public VideosPostDelayedAction(VideosActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object clicked) {
        View view = (View) clicked;
        VideosActivity videosActivity = this.activity;
        Handler handler = videosActivity.handler;
        // With no handler the click does nothing.
        if (handler != null) {
            handler.postDelayed(new LeaveVideosRunnable(6, videosActivity), 300L);
        }
        return Boolean.FALSE;
    }
}
