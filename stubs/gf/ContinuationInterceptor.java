// Stands in for kotlin.coroutines.ContinuationInterceptor (interceptContinuation = s).
package gf;

public interface ContinuationInterceptor {
    Continuation s(Continuation continuation);

    final class Key implements CoroutineContext.Key<ContinuationInterceptor> {
        public static final Key i = new Key();

        private Key() {
        }
    }
}
