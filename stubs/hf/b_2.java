// Stands in for kotlin.coroutines.intrinsics.IntrinsicsKt createCoroutineUnintercepted's restricted continuation.
package hf;

import gf.Continuation;
import gf.CoroutineContext;
import gf.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class b_2 implements Continuation {
    /**
     * Ignores receiver, completion and block, unlike Kotlin's version, which keeps them to run the
     * block when resumed.
     */
    public b_2(Object receiver, Continuation completion, Function2 block) {
    }

    @Override
    public CoroutineContext b() {
        return EmptyCoroutineContext.i;
    }
}
