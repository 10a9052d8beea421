package app.handlers2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.databinding.DialogListModelBinding;
import kotlin.jvm.functions.Function3;
import v0.BindingInflater;
import v0.DataBinderMapperHolder;

/**
 * Function reference to DialogListModelBinding.inflate. The shared INSTANCE can be passed wherever
 * a binding factory is expected.
 */
public final class DialogListModelInflater implements Function3<LayoutInflater, ViewGroup, Boolean, DialogListModelBinding> {
    public static final DialogListModelInflater INSTANCE = new DialogListModelInflater();

    @Override
    public final DialogListModelBinding invoke(LayoutInflater inflater, ViewGroup group, Boolean bool) {
        // Unboxing throws NullPointerException if a null Boolean is passed.
        boolean booleanValue = bool;
        // Static reads that initialise the binding and mapper classes before inflating.
        int initValue = DialogListModelBinding.INIT_VALUE;
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return (DialogListModelBinding) BindingInflater.inflate(inflater, R.layout.dialog_list_model, group, booleanValue);
    }
}
