/*
 * Singleton inflater function that builds an UpgradeModelBinding from the upgrade_model layout
 * through DataBindingUtil. It passes the parent and attach flag through unchanged, so a true
 * attachToParent adds the inflated root to viewGroup.
 */
package app.handlers2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.databinding.UpgradeModelBinding;
import kotlin.jvm.functions.Function3;

public final class UpgradeModelBindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, UpgradeModelBinding> {
    public static final UpgradeModelBindingInflater instance = new UpgradeModelBindingInflater();

    @Override
    public final UpgradeModelBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean attachToParent) {
        return (UpgradeModelBinding) DataBindingUtil.inflate(layoutInflater, R.layout.upgrade_model, viewGroup, attachToParent);
    }
}
