// Stands in for androidx.databinding.DataBindingUtil (alias).
package v0;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class BindingInflater {
    public static Object inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return d_2.f(inflater, layoutId, parent, attachToParent);
    }
}
