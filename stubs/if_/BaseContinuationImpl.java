// Stands in for kotlin.coroutines.jvm.internal.BaseContinuationImpl (create = a).
package if_;

import gf.Continuation;

public abstract class BaseContinuationImpl implements Continuation {
    /**
     * Completion is dropped here; Kotlin keeps it.
     */
    public BaseContinuationImpl(Continuation completion) {
    }

    public Continuation a(Object value, Continuation completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }
}
