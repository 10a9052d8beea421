/*
 * Runs on a drawer click: it looks up a video id in the activity's videoIds, records the position
 * found and the id, and schedules tab selection 300 ms later through the activity's handler.
 */
package app.handlers2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.view.View;

import info.belnolor.node_libraries.view.activities.VideosActivity;

import java.util.Iterator;
import kotlin.jvm.internal.Lambda;

public final class FindIndexAction extends Lambda implements Function1 {
    public final VideosActivity activity;
    public final String videoId;

    public FindIndexAction(VideosActivity videosActivity, String videoId) {
        // Arity 1: invoke takes the clicked view.
        super(1);
        this.activity = videosActivity;
        this.videoId = videoId;
    }

    @Override
    public final Object invoke(Object clicked) {
        View view = (View) clicked;
        VideosActivity videosActivity = this.activity;
        Iterator<String> ids = videosActivity.videoIds.iterator();
        int index = 0;
        String target;
        // Find the position of the selected video, or -1 if absent
        while (true) {
            boolean hasNext = ids.hasNext();
            target = this.videoId;
            if (!hasNext) {
                // With ids a, b, c and target b, the loop stops at index 1; an id not in the list
                // ends with -1, which is still stored and posted.
                index = -1;
                break;
            }
            Object next = ids.next();
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (Intrinsics.areEqual(next, target)) {
                break;
            }
            index++;
        }
        videosActivity.currentIndex = index;
        videosActivity.currentVideo = target;
        Handler handler = videosActivity.handler;
        // Without a handler the index and id are still saved, but no tab change is posted.
        if (handler != null) {
            handler.postDelayed(new SelectTabRunnable(videosActivity, index), 300L);
        }
        // Returns FALSE on every path.
        return Boolean.FALSE;
    }
}
