/*
 * A single shared one-argument Kotlin function that ignores its argument and returns Unit, created
 * once when the class loads.
 */
package app.handlers2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Binding block that does nothing.
 */
public final class EmptyBindingBlock extends Lambda implements Function1 {
    public static final EmptyBindingBlock instance;

    public EmptyBindingBlock() {
        super(1);
    }

    @Override
    public final Object invoke(Object binding) {
        return Unit.INSTANCE;
    }

    static {
        instance = new EmptyBindingBlock();
    }
}
