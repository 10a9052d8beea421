// Stands in for the holder of androidx.databinding.DataBindingUtil.sMapper.
package v0;

import androidx.databinding.DataBinderMapperImpl;

public final class c_2 {
    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();
}
