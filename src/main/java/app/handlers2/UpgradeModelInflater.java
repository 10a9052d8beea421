/*
 * Singleton function object that inflates the upgrade_model layout through DataBindingUtil and
 * returns its binding. The three arguments pass straight through as inflater, parent and
 * attach-to-parent flag, and the cast assumes that layout's binding type.
 */
package app.handlers2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import androidx.databinding.DataBindingUtil;

import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.databinding.UpgradeModelBinding;

public final class UpgradeModelInflater implements Function3<LayoutInflater, ViewGroup, Boolean, UpgradeModelBinding> {

    public static final UpgradeModelInflater INSTANCE = new UpgradeModelInflater();

    @Override
    public final UpgradeModelBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attach) {
        return (UpgradeModelBinding) DataBindingUtil.inflate(inflater, R.layout.upgrade_model, parent, attach);
    }
}
