package app.handlers2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import info.belnolor.node_libraries.databinding.ListModelBinding;

public final class ListModelInflater extends qf.h_2 implements pf.q_2<LayoutInflater, ViewGroup, Boolean, ListModelBinding> {

    /**
     * Shared instance: the class holds no per-call state.
     */
    public static final ListModelInflater instance = new ListModelInflater();

    public ListModelInflater() {
        // The descriptor names ListModelBinding.inflate(LayoutInflater, ViewGroup, boolean) and
        // must stay in step with the call in j.
        super(ListModelBinding.class, "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Linfo/belnolor/node_libraries/databinding/ListModelBinding;");
    }

    @Override
    public final Object j(LayoutInflater inflater, Object parent, Boolean attachToParent) {
        // A parent that is not a ViewGroup throws ClassCastException.
        return ListModelBinding.inflate(inflater, (ViewGroup) parent, attachToParent);
    }

}
