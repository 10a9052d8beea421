// Stands in for kotlin.coroutines.CoroutineContext (get = D).
package gf;

public interface CoroutineContext {
    <E> E D(Key<E> key);

    interface Key<E> {
    }
}
