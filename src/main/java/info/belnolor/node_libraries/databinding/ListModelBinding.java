/*
 * Wraps a list row whose whole layout is a single TextView. inflate builds it with the parent's
 * layout params and adds it to parent only when attachToParent is true.
 */
package info.belnolor.node_libraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import info.belnolor.node_libraries.R;

/** View binding of R.layout.list_model. */
public final class ListModelBinding implements ViewBinding {
    private final TextView rootView;

    private ListModelBinding(View root) {
        // No child lookups happen; the root TextView is the only view kept.
        rootView = (TextView) root;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ListModelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ListModelBinding(root);
    }
}
