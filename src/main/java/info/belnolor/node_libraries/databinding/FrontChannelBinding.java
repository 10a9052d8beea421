/*
 * Inflates the channel screen and holds typed references to four cards and the previous and next
 * buttons. Each card is found from the root by its own id. Its title, image and badge are then
 * looked up inside that card, since all cards share those child ids. The private constructor makes
 * inflate the only factory.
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

/** View binding of R.layout.front_channel. */
public final class FrontChannelBinding implements ViewBinding {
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
    public final Button previousButton;
    public final Button nextButton;

    private FrontChannelBinding(View root) {
        // The top view of the layout must be a LinearLayout, or this cast throws.
        rootView = (LinearLayout) root;
        // A missing card id gives null, and the lookups inside that card then throw
        // NullPointerException.
        cardOne = root.findViewById(R.id.cardOne);
        // Searching within cardOne is what picks its own cardTitle. From the root, the first
        // cardTitle in the tree would be returned for every card.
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
        // The buttons have unique ids, so they are found from the root.
        previousButton = root.findViewById(R.id.previousButton);
        nextButton = root.findViewById(R.id.nextButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FrontChannelBinding inflate(LayoutInflater inflater) {
        // No parent is passed; the caller attaches the root.
        return new FrontChannelBinding(inflater.inflate(R.layout.front_channel, null, false));
    }
}
