// Stands in for kotlinx.coroutines.Dispatchers (alias; a = the background dispatcher).
package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Dispatchers {
    public static final CoroutineDispatcher a = zf.f0_2.a;
}
