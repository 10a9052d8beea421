/*
 * Singleton one-argument function for an UpgradeModelBinding whose only work is rejecting a null
 * binding. The Object overload casts first, so a non-binding argument throws ClassCastException; a
 * valid call yields Unit.INSTANCE.
 */
package app.handlers2;

import info.belnolor.node_libraries.databinding.UpgradeModelBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyBindingActionAlt extends Lambda implements Function1 {
    public static final EmptyBindingActionAlt instance = new EmptyBindingActionAlt();

    public EmptyBindingActionAlt() {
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
