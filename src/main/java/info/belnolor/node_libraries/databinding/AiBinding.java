/*
 * Inflates the chat layout and keeps its message list, text input and send button. AIActivity
 * builds it with inflate, passes getRoot to setContentView, and then fills the list.
 */
package info.belnolor.node_libraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import info.belnolor.node_libraries.R;

/** View binding of R.layout.ai. */
public final class AiBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView list;
    public final EditText input;
    public final Button sendButton;

    private AiBinding(View root) {
        // The top view of the layout must be a LinearLayout, or this cast throws.
        rootView = (LinearLayout) root;
        list = root.findViewById(R.id.list);
        input = root.findViewById(R.id.input);
        sendButton = root.findViewById(R.id.sendButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AiBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root is not attached yet.
        return new AiBinding(inflater.inflate(R.layout.ai, null, false));
    }
}
