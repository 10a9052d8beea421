/*
 * Inflates the message layout and holds its text and action button. Both are found from the root
 * LinearLayout once, when the binding is built.
 */
package info.belnolor.node_libraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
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
        // The top view must be a LinearLayout, or this cast throws.
        rootView = (LinearLayout) root;
        messageText = root.findViewById(R.id.messageText);
        actionButton = root.findViewById(R.id.actionButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MessageBinding inflate(LayoutInflater inflater) {
        // No parent; the caller attaches the root.
        return new MessageBinding(inflater.inflate(R.layout.message, null, false));
    }
}
