// Stands in for androidx.databinding.DataBindingUtil (inflate = f).
package v0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class d_2 {
    public static Object f(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return c_2.a.getDataBinder(view, layoutId);
    }
}
