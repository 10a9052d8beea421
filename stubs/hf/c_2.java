// Stands in for kotlin.coroutines.intrinsics.IntrinsicsKt createCoroutineUnintercepted's continuation.
package hf;

import gf.Continuation;
import gf.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class c_2 implements Continuation {
    private final CoroutineContext context;

    /**
     * Ignores completion, block and receiver; Kotlin's continuation runs the block on resume.
     */
    public c_2(Continuation completion, CoroutineContext context, Function2 block, Object receiver) {
        this.context = context;
    }

    @Override
    public CoroutineContext b() {
        return context;
    }
}
