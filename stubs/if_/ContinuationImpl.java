// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl (k = intercepted, j = _context).
package if_;

import gf.Continuation;
import gf.CoroutineContext;

public abstract class ContinuationImpl extends BaseContinuationImpl {
    public final CoroutineContext j;
    public Continuation k;

    public ContinuationImpl(Continuation completion) {
        super(completion);
        // Throws on a null completion, which Kotlin's constructor allows.
        j = completion.b();
    }

    @Override
    public CoroutineContext b() {
        return j;
    }
}
