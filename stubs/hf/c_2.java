// Stands in for kotlin.coroutines.intrinsics.IntrinsicsKt createCoroutineUnintercepted's continuation.
package hf;

import gf.Continuation;
import gf.CoroutineContext;
import pf.Function2;

public final class c_2 implements Continuation {
    public final Continuation completion;
    public final CoroutineContext context;
    public final Function2 block;
    public final Object receiver;

    public c_2(Continuation completion, CoroutineContext context, Function2 block, Object receiver) {
        this.completion = completion;
        this.context = context;
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public CoroutineContext b() {
        return context;
    }
}
