// Stands in for kotlinx.coroutines.Dispatchers (alias; main).
package zf;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Dispatchers {
    public static final CoroutineDispatcher main = kotlinx.coroutines.Dispatchers.getMain();
}
