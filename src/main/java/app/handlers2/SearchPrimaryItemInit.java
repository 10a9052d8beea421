/*
 * Sets up a drawer item for one video: it sets field p to 2, calls item.b(), puts an accent color
 * resource in g, and installs a click callback that finds this video's position through
 * FindIndexAction.
 */
package app.handlers2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.view.activities.VideosActivity;
import kotlin.jvm.internal.Lambda;

public final class SearchPrimaryItemInit extends Lambda implements Function1 {
    public final String videoId;
    public final VideosActivity activity;

    public SearchPrimaryItemInit(VideosActivity activity, String videoId) {
        super(1);
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public final Object invoke(Object receiver) {
        x2.b_2 item = (w2.a_2) receiver;
        Intrinsics.checkNotNullParameter(item, "$this$primaryItem");
        mb.b_2 drawerItem = item.a;
        ((mb.d_2) drawerItem).p = 2;
        item.b();
        kb.b_2 accent = new kb.b_2();
        accent.b = R.color.colorAccent;
        drawerItem.g = accent;
        FindIndexAction onDrawerClickListener = new FindIndexAction(this.activity, this.videoId);
        drawerItem.B(new x2.a_2(onDrawerClickListener));
        return Unit.INSTANCE;
    }
}
