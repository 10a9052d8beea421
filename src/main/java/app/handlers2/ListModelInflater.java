/*
 * Exposes ListModelBinding.inflate as a three-argument Kotlin function taking an inflater, a
 * parent and an attach flag; one stateless shared instance serves every caller.
 */
package app.handlers2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import info.belnolor.node_libraries.databinding.ListModelBinding;

public final class ListModelInflater implements Function3<LayoutInflater, ViewGroup, Boolean, ListModelBinding> {

    public static final ListModelInflater instance = new ListModelInflater();

    @Override
    public final ListModelBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
        return ListModelBinding.inflate(inflater, parent, attachToParent);
    }

}
