/*
 * Inflates the general activity layout with no parent and keeps typed references to its toolbar,
 * title, view-all button and pager. All four are found once, from the root.
 */
package info.belnolor.node_libraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import info.belnolor.node_libraries.R;

/** View binding of R.layout.activity. */
public final class ActivityBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final Button viewAllButton;
    public final ViewPager viewPager;

    private ActivityBinding(View root) {
        // getRoot promises a LinearLayout, so any other top view makes this cast throw.
        rootView = (LinearLayout) root;
        toolbar = root.findViewById(R.id.toolbar);
        titleText = root.findViewById(R.id.titleText);
        viewAllButton = root.findViewById(R.id.viewAllButton);
        viewPager = root.findViewById(R.id.viewPager);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        // No parent is given; the caller attaches the root, for example with setContentView.
        return new ActivityBinding(inflater.inflate(R.layout.activity, null, false));
    }
}
