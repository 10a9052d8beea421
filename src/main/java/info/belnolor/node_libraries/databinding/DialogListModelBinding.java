/*
 * Binds one list row whose root is a TextView. inflate builds the row with the parent's layout
 * params and adds it only when asked. bind wraps a view that already exists.
 */
package info.belnolor.node_libraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import info.belnolor.node_libraries.R;

/** View binding of R.layout.dialog_list_model. */
public final class DialogListModelBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView itemText;

    private DialogListModelBinding(View root) {
        rootView = (TextView) root;
        // A TextView has no children, so this returns the root itself when its id is itemText, and
        // null otherwise.
        itemText = root.findViewById(R.id.itemText);
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static DialogListModelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false still lets the inflater build the row's layout params
        // from parent.
        View root = inflater.inflate(R.layout.dialog_list_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogListModelBinding bind(View root) {
        return new DialogListModelBinding(root);
    }
}
