// Stands in for kotlinx.coroutines.BuildersKt (alias; launch$default as w).
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class BuildersKt {
    public static Job w(CoroutineScope scope, CoroutineContext context, Object block, int mask) {
        return v8.BuildersKt.w(scope, context, block, mask);
    }
}
