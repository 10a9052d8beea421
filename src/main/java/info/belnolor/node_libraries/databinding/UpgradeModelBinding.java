/*
 * Binds one upgrade row with an icon, a title and a description. inflate builds the row with the
 * parent's layout params, attaches it only when asked, and hands it to bind. bind looks the three
 * views up inside the row.
 */
package info.belnolor.node_libraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import info.belnolor.node_libraries.R;

/** View binding of R.layout.upgrade_model. */
public final class UpgradeModelBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView icon;
    public final TextView title;
    public final TextView description;

    private UpgradeModelBinding(View root) {
        rootView = (LinearLayout) root;
        icon = root.findViewById(R.id.icon);
        title = root.findViewById(R.id.title);
        description = root.findViewById(R.id.description);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static UpgradeModelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; whether the row is added is left to the flag below.
        View root = inflater.inflate(R.layout.upgrade_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Wraps a view that is already inflated; that view must be a LinearLayout, or the cast throws.
     */
    public static UpgradeModelBinding bind(View root) {
        return new UpgradeModelBinding(root);
    }
}
