// Stands in for the holder of androidx.databinding.DataBindingUtil.sMapper (alias).
package v0;

import androidx.databinding.DataBinderMapperImpl;

public final class DataBinderMapperHolder {
    public static final DataBinderMapperImpl mapper = c_2.a;
}
