/*
 * Inflates the lesson screen and caches its title, its menu and actions buttons, a LightProgress
 * indicator, a FrameLayout for content and a WebView for rendered markdown. Every view is found
 * once, from the root, in the private constructor.
 */
package info.belnolor.node_libraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.bitvale.lightprogress.LightProgress;
import info.belnolor.node_libraries.R;

/** View binding of R.layout.lesson. */
public final class LessonBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final Button menuButton;
    public final Button actionsButton;
    public final LightProgress light;
    public final FrameLayout contentView;
    public final WebView markdownView;

    private LessonBinding(View root) {
        // The root must be a LinearLayout, or this cast throws.
        rootView = (LinearLayout) root;
        title = root.findViewById(R.id.title);
        menuButton = root.findViewById(R.id.menuButton);
        actionsButton = root.findViewById(R.id.actionsButton);
        light = root.findViewById(R.id.light);
        contentView = root.findViewById(R.id.contentView);
        markdownView = root.findViewById(R.id.markdownView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LessonBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller attaches the root.
        return new LessonBinding(inflater.inflate(R.layout.lesson, null, false));
    }
}
