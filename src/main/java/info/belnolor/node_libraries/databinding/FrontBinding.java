/*
 * Inflates the front layout, a FrameLayout, and holds typed references to eight cards plus a
 * background, a title, a close image and a loading image. Each card is found from the root by its
 * own id. Its title, image and badge are then found inside that card, because every card reuses
 * the ids cardTitle, cardImage and cardBadge. The four extra views are looked up from the root
 * after the cards. The binding is built only through inflate, and getRoot returns the same root on
 * every call.
 */
package info.belnolor.node_libraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.kingja.supershapeview.view.SuperShapeLinearLayout;
import info.belnolor.node_libraries.R;

/** View binding of R.layout.front. */
public final class FrontBinding implements ViewBinding {
    private final FrameLayout rootView;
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
    public final SuperShapeLinearLayout cardFive;
    public final TextView tvFive;
    public final ImageView imgFive;
    public final View viewFive;
    public final SuperShapeLinearLayout cardSix;
    public final TextView tvSix;
    public final ImageView imgSix;
    public final View viewSix;
    public final SuperShapeLinearLayout cardSeven;
    public final TextView tvSeven;
    public final ImageView imgSeven;
    public final View viewSeven;
    public final SuperShapeLinearLayout cardEight;
    public final TextView tvEight;
    public final ImageView imgEight;
    public final View viewEight;
    public final ImageView bg;
    public final TextView titleTV;
    public final ImageView closeImg;
    public final ImageView loadingImg;

    private FrontBinding(View root) {
        // The top view must be a FrameLayout, or this cast throws ClassCastException.
        rootView = (FrameLayout) root;
        // Card ids must exist; a null card would make the next line throw NullPointerException.
        cardOne = root.findViewById(R.id.cardOne);
        // Scoping the search to cardOne keeps its cardTitle from being confused with cardTwo's. A
        // root-level search returns the first cardTitle in traversal order.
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
        cardFive = root.findViewById(R.id.cardFive);
        tvFive = cardFive.findViewById(R.id.cardTitle);
        imgFive = cardFive.findViewById(R.id.cardImage);
        viewFive = cardFive.findViewById(R.id.cardBadge);
        cardSix = root.findViewById(R.id.cardSix);
        tvSix = cardSix.findViewById(R.id.cardTitle);
        imgSix = cardSix.findViewById(R.id.cardImage);
        viewSix = cardSix.findViewById(R.id.cardBadge);
        cardSeven = root.findViewById(R.id.cardSeven);
        tvSeven = cardSeven.findViewById(R.id.cardTitle);
        imgSeven = cardSeven.findViewById(R.id.cardImage);
        viewSeven = cardSeven.findViewById(R.id.cardBadge);
        cardEight = root.findViewById(R.id.cardEight);
        tvEight = cardEight.findViewById(R.id.cardTitle);
        imgEight = cardEight.findViewById(R.id.cardImage);
        viewEight = cardEight.findViewById(R.id.cardBadge);
        // bg, titleTV, closeImg and loadingImg have ids of their own, so they are found from the
        // root.
        bg = root.findViewById(R.id.bg);
        titleTV = root.findViewById(R.id.titleTV);
        closeImg = root.findViewById(R.id.closeImg);
        loadingImg = root.findViewById(R.id.loadingImg);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FrontBinding inflate(LayoutInflater inflater) {
        // Parent is null and attach is false, so the root takes no layout params from a container
        // until a caller sets it as content.
        return new FrontBinding(inflater.inflate(R.layout.front, null, false));
    }
}
