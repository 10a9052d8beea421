package info.belnolor.node_libraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import info.belnolor.node_libraries.R;

/** View binding of R.layout.online_player. */
public final class OnlinePlayerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final WebView webView;

    private OnlinePlayerBinding(View root) {
        rootView = (LinearLayout) root;
        title = root.findViewById(R.id.title);
        webView = root.findViewById(R.id.webView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnlinePlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnlinePlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.online_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnlinePlayerBinding bind(View root) {
        return new OnlinePlayerBinding(root);
    }
}
