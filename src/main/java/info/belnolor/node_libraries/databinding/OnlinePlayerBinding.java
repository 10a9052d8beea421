/*
 * Inflates the online player layout and holds its root LinearLayout and its title text, both
 * looked up once in the constructor.
 */
package info.belnolor.node_libraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import info.belnolor.node_libraries.R;

/** View binding of R.layout.online_player. */
public final class OnlinePlayerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;

    private OnlinePlayerBinding(View root) {
        // The top view must be a LinearLayout, or this cast throws.
        rootView = (LinearLayout) root;
        title = root.findViewById(R.id.title);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnlinePlayerBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent attached.
        return new OnlinePlayerBinding(inflater.inflate(R.layout.online_player, null, false));
    }
}
