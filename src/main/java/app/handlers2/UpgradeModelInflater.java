package app.handlers2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.databinding.UpgradeModelBinding;

/**
 * Singleton that inflates UpgradeModelBinding from R.layout.upgrade_model.
 */
public final class UpgradeModelInflater extends qf.h_2 implements pf.q_2<LayoutInflater, ViewGroup, Boolean, UpgradeModelBinding> {

    public static final UpgradeModelInflater INSTANCE = new UpgradeModelInflater();

    public UpgradeModelInflater() {
        // The second argument is the JVM descriptor of UpgradeModelBinding's static inflate
        // method.
        super(UpgradeModelBinding.class, "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Linfo/belnolor/node_libraries/databinding/UpgradeModelBinding;");
    }

    @Override
    public final Object j(LayoutInflater inflater, Object parent, Boolean attach) {
        // parent must be a ViewGroup or this throws ClassCastException.
        ViewGroup group = (ViewGroup) parent;
        // Unboxing a null attach throws NullPointerException.
        boolean booleanValue = attach;
        int c = UpgradeModelBinding.C;
        DataBinderMapperImpl dataBinderMapperImpl = v0.c_2.a;
        return (UpgradeModelBinding) v0.d_2.f(inflater, R.layout.upgrade_model, group, booleanValue);
    }
}
