/*
 * Shared single-argument Kotlin function that receives an UpgradeModelBinding and does nothing
 * beyond the non-null check. The generic invoke casts its argument, so any other type throws
 * ClassCastException, and it returns Unit.
 */
package app.handlers2;

import info.belnolor.node_libraries.databinding.UpgradeModelBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyBindingAction extends Lambda implements Function1 {
    public static final EmptyBindingAction instance = new EmptyBindingAction();

    public EmptyBindingAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object binding) {
        invoke((UpgradeModelBinding) binding);
        return Unit.INSTANCE;
    }

    public final void invoke(UpgradeModelBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "$this$binding");
    }
}
