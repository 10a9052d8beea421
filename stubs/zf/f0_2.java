// Stands in for kotlinx.coroutines.Dispatchers (a = the background dispatcher for disk work).
package zf;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class f0_2 {
    public static final CoroutineDispatcher a = Dispatchers.getIO();
}
