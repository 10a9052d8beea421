/*
 * Inflates a list screen and caches its title, its RecyclerView and its add button. Each is found
 * once from the LinearLayout root, and inflate, with no parent, is the only factory.
 */
package info.belnolor.node_libraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import info.belnolor.node_libraries.R;

/** View binding of R.layout.list_screen. */
public final class ListScreenBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final RecyclerView list;
    public final Button addButton;

    private ListScreenBinding(View root) {
        // The top view must be a LinearLayout, or this cast throws.
        rootView = (LinearLayout) root;
        title = root.findViewById(R.id.title);
        list = root.findViewById(R.id.list);
        addButton = root.findViewById(R.id.addButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListScreenBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; the caller attaches the root.
        return new ListScreenBinding(inflater.inflate(R.layout.list_screen, null, false));
    }
}
