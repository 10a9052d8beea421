package info.belnolor.node_libraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import info.belnolor.node_libraries.R;

/** View binding of R.layout.compiler. */
public final class CompilerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText codeInput;
    public final Button runButton;
    public final TextView output;

    private CompilerBinding(View root) {
        rootView = (LinearLayout) root;
        codeInput = root.findViewById(R.id.codeInput);
        runButton = root.findViewById(R.id.runButton);
        output = root.findViewById(R.id.output);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CompilerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CompilerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.compiler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CompilerBinding bind(View root) {
        return new CompilerBinding(root);
    }
}
