// Stands in for the generated androidx.databinding.DataBinderMapperImpl (layout id -> binding).
package androidx.databinding;

import android.view.View;

import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.databinding.DialogListModelBinding;
import info.belnolor.node_libraries.databinding.UpgradeModelBinding;

/**
 * Only two layouts map here, where the generated mapper maps every binding layout.
 */
public class DataBinderMapperImpl {
    public Object getDataBinder(View view, int layoutId) {
        if (layoutId == R.layout.upgrade_model) {
            return UpgradeModelBinding.bind(view);
        }
        if (layoutId == R.layout.dialog_list_model) {
            return DialogListModelBinding.bind(view);
        }
        return null;
    }
}
