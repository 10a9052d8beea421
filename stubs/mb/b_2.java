// Stands in for MaterialDrawer's AbstractDrawerItem: selected colour (g), flag e, sub-items, click listener (B = set it).
package mb;

import android.view.View;

import java.util.ArrayList;

public class b_2 {
    public kb.b_2 g;
    public boolean e;
    public final ArrayList<b_2> subItems = new ArrayList<>();
    private x2.a_2 clickListener;

    public void B(x2.a_2 listener) {
        clickListener = listener;
    }

    /** Runs the click listener; true when it consumed the click. */
    public boolean onClick(View view) {
        return clickListener != null && clickListener.onItemClick(view);
    }
}
