// Stands in for kotlin.coroutines.Continuation (getContext = b).
package gf;

public interface Continuation {
    CoroutineContext b();
}
