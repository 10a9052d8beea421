/*
 * Configures the tab item passed as the receiver. It assigns an object holding R.color.colorAccent
 * to the item's inner object, then registers a wrapped TabSelectLambda built from the activity,
 * position and title fixed at construction. On selection, that lambda records the tab on the
 * videos activity and later moves the pager to it.
 */
package app.handlers2;

import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.view.activities.VideosActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Item initializer block for viewpager tab primary items.
 * <p>
 * Sets the selected color and the selection callback.
 * </p>
 */
public final class TabPrimaryItemInit extends Lambda implements Function1 {

    public final VideosActivity activity;
    public final int position;
    public final String title;




    public TabPrimaryItemInit(VideosActivity activity, int position, String title) {
        super(1);
        this.activity = activity;
        this.position = position;
        this.title = title;
    }

    @Override
    public final Object invoke(Object receiver) {
        x2.b_2 item = (w2.a_2) receiver;
        item.b();

        kb.b_2 accentColor = new kb.b_2();
        accentColor.b = R.color.colorAccent;
        mb.b_2 drawerItem = item.a;
        drawerItem.g = accentColor;
        TabSelectLambda tabSelect = new TabSelectLambda(this.activity, this.position, this.title);

        drawerItem.B(new x2.a_2(tabSelect));
        return Unit.INSTANCE;
    }
}
