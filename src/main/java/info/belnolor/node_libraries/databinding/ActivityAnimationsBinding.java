/*
 * Inflates the animations screen without a parent and holds typed references to its views. Each of
 * the four cards is found from the root by its own id. Its title, image and badge are then
 * searched inside that card, because every card reuses the same child ids. The Previous and Next
 * buttons come from the root. The constructor is private, so inflate is the only factory, and
 * getRoot always returns the same LinearLayout.
 */
package info.belnolor.node_libraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.kingja.supershapeview.view.SuperShapeLinearLayout;
import info.belnolor.node_libraries.R;

/** View binding of R.layout.activity_animations. */
public final class ActivityAnimationsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SuperShapeLinearLayout cardOne;
    public final TextView tvOne;
    public final ImageView imgOne;
    public final View viewOne;
    public final SuperShapeLinearLayout cardTwo;
    public final TextView tvTwo;
    public final ImageView imgTwo;
    public final View viewTwo;
    public final SuperShapeLinearLayout cardThree;
    public final TextView tvThree;
    public final ImageView imgThree;
    public final View viewThree;
    public final SuperShapeLinearLayout cardFour;
    public final TextView tvFour;
    public final ImageView imgFour;
    public final View viewFour;
    public final Button btnPrevious;
    public final Button btnNext;

    private ActivityAnimationsBinding(View root) {
        // The top view of the layout must be a LinearLayout, or this cast throws
        // ClassCastException.
        rootView = (LinearLayout) root;
        // If a card id is absent, findViewById gives null and the next line throws
        // NullPointerException.
        cardOne = root.findViewById(R.id.cardOne);
        // Searching inside cardOne, not root, keeps its cardTitle apart from the other cards'
        // cardTitle. A root search returns the first match in traversal order.
        tvOne = cardOne.findViewById(R.id.cardTitle);
        imgOne = cardOne.findViewById(R.id.cardImage);
        viewOne = cardOne.findViewById(R.id.cardBadge);
        cardTwo = root.findViewById(R.id.cardTwo);
        tvTwo = cardTwo.findViewById(R.id.cardTitle);
        imgTwo = cardTwo.findViewById(R.id.cardImage);
        viewTwo = cardTwo.findViewById(R.id.cardBadge);
        cardThree = root.findViewById(R.id.cardThree);
        tvThree = cardThree.findViewById(R.id.cardTitle);
        imgThree = cardThree.findViewById(R.id.cardImage);
        viewThree = cardThree.findViewById(R.id.cardBadge);
        cardFour = root.findViewById(R.id.cardFour);
        tvFour = cardFour.findViewById(R.id.cardTitle);
        imgFour = cardFour.findViewById(R.id.cardImage);
        viewFour = cardFour.findViewById(R.id.cardBadge);
        // The page buttons have unique ids, so they are looked up from the root.
        btnPrevious = root.findViewById(R.id.btnPrevious);
        btnNext = root.findViewById(R.id.btnNext);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAnimationsBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container until the caller sets
        // it as content.
        return new ActivityAnimationsBinding(inflater.inflate(R.layout.activity_animations, null, false));
    }
}
