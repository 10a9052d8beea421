/*
 * Inflates the ad_blocker layout with no parent and caches its views: a background, title, plan
 * and status text, a progress bar, a features list and six buttons. Every lookup runs once, from
 * the root, in the private constructor. Each field therefore holds the same view for the life of
 * the binding, and inflate is the only factory.
 */
package info.belnolor.node_libraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import info.belnolor.node_libraries.R;

/** View binding of R.layout.ad_blocker. */
public final class AdBlockerBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView bg;
    public final TextView fullTitle;
    public final TextView planText;
    public final TextView statusText;
    public final ProgressBar loadingView;
    public final RecyclerView featuresRecycler;
    public final Button monthlyButton;
    public final Button lifetimeButton;
    public final Button buyButton;
    public final Button restoreButton;
    public final Button chatButton;

    private AdBlockerBinding(View root) {
        // The root must be a FrameLayout; any other top view makes this cast throw.
        rootView = (FrameLayout) root;
        // findViewById gives null for an id absent from the layout, and the field then stays null.
        bg = root.findViewById(R.id.bg);
        fullTitle = root.findViewById(R.id.fullTitle);
        planText = root.findViewById(R.id.planText);
        statusText = root.findViewById(R.id.statusText);
        loadingView = root.findViewById(R.id.loadingView);
        featuresRecycler = root.findViewById(R.id.featuresRecycler);
        monthlyButton = root.findViewById(R.id.monthlyButton);
        lifetimeButton = root.findViewById(R.id.lifetimeButton);
        buyButton = root.findViewById(R.id.buyButton);
        restoreButton = root.findViewById(R.id.restoreButton);
        chatButton = root.findViewById(R.id.chatButton);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static AdBlockerBinding inflate(LayoutInflater inflater) {
        return new AdBlockerBinding(inflater.inflate(R.layout.ad_blocker, null, false));
    }
}
