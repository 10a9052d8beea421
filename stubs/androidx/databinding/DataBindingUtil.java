// Stands in for androidx.databinding.DataBindingUtil (databinding-runtime is not on Maven Central): inflates a layout and binds it through the generated mapper.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DataBindingUtil {
    private static final DataBinderMapperImpl sMapper = new DataBinderMapperImpl();

    /**
     * This returns Object, which needs a cast, where the library returns the binding type.
     */
    public static Object inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return sMapper.getDataBinder(view, layoutId);
    }
}
