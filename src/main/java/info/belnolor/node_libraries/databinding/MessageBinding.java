package info.belnolor.node_libraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import info.belnolor.node_libraries.R;

/** View binding of R.layout.message. */
public final class MessageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView messageText;
    public final Button actionButton;

    private MessageBinding(View root) {
        rootView = (LinearLayout) root;
        messageText = root.findViewById(R.id.messageText);
        actionButton = root.findViewById(R.id.actionButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MessageBinding bind(View root) {
        return new MessageBinding(root);
    }
}
