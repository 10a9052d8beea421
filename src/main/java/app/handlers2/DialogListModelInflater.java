/*
 * Inflates the dialog_list_model layout through data binding and returns the generated binding,
 * exposed as one shared Kotlin three-argument function object.
 */
package app.handlers2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.databinding.DialogListModelBinding;
import kotlin.jvm.functions.Function3;

public final class DialogListModelInflater implements Function3<LayoutInflater, ViewGroup, Boolean, DialogListModelBinding> {
    public static final DialogListModelInflater INSTANCE = new DialogListModelInflater();

    @Override
    public final DialogListModelBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
        // The inflated view is added to parent only when attachToParent is true.
        return (DialogListModelBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_list_model, parent, attachToParent);
    }
}
