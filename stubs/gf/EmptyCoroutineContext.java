// Stands in for kotlin.coroutines.EmptyCoroutineContext.
package gf;

public final class EmptyCoroutineContext implements CoroutineContext {
    public static final EmptyCoroutineContext i = new EmptyCoroutineContext();

    private EmptyCoroutineContext() {
    }

    @Override
    public <E> E D(Key<E> key) {
        return null;
    }
}
