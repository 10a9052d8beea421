/*
 * Sets up a drawer item on the videos screen. After item.b() it puts accent color resources in
 * fields g and o, a white resource in n and a home icon in l. It also installs a click callback
 * that posts a LeaveVideosRunnable through VideosPostDelayedAction.
 */
package app.handlers2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome;

import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.view.activities.VideosActivity;
import kotlin.jvm.internal.Lambda;

public final class PrimaryItemInit extends Lambda implements Function1 {
    public final VideosActivity activity;

    public PrimaryItemInit(VideosActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object receiver) {
        x2.b_2 item = (w2.a_2) receiver;
        Intrinsics.checkNotNullParameter(item, "$this$primaryItem");
        item.b();
        kb.b_2 accent = new kb.b_2();
        accent.b = R.color.colorAccent;
        mb.b_2 drawerItem = item.a;
        drawerItem.g = accent;
        // This is the same object as drawerItem, viewed as mb.d_2 so that fields o, n and l can be
        // set; the cast fails if the receiver's item is of another type.
        mb.d_2 primaryItem = (mb.d_2) drawerItem;
        kb.b_2 color = new kb.b_2();
        color.b = R.color.colorAccent;
        primaryItem.o = color;
        kb.b_2 white = new kb.b_2();
        white.b = R.color.white;
        primaryItem.n = white;
        primaryItem.l = new kb.d_2(FontAwesome.Icon.faw_home);
        VideosPostDelayedAction onDrawerClickListener = new VideosPostDelayedAction(this.activity);
        drawerItem.B(new x2.a_2(onDrawerClickListener));
        return Unit.INSTANCE;
    }
}
