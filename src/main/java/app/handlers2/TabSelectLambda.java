/*
 * Runs when a tab is selected. It records the tab's position and title on the videos activity,
 * then posts a SelectTabRunnable 300 ms later to switch the pager. If the activity has no handler,
 * the selection is still recorded but the pager is not moved. It always returns false.
 */
package app.handlers2;

import android.os.Handler;

import info.belnolor.node_libraries.view.activities.VideosActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TabSelectLambda extends Lambda implements Function1 {

    public final VideosActivity activity;
    public final int position;
    public final String tabTitle;

    public TabSelectLambda(VideosActivity activity, int position, String tabTitle) {
        super(1);
        this.activity = activity;
        this.position = position;
        this.tabTitle = tabTitle;
    }

    @Override
    public final Object invoke(Object view) {
        activity.selectedPosition = position;
        activity.selectedTitle = tabTitle;
        Handler handler = activity.handler;
        if (handler != null) {
            handler.postDelayed(new SelectTabRunnable(activity, position), 300L);
        }

        return Boolean.FALSE;
    }
}
