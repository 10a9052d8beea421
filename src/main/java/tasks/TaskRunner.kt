/*
 * Backed by a cached thread pool, which reuses idle threads and starts new ones as needed, so
 * tasks handed in may run concurrently.
 */
package tasks

import java.util.concurrent.Executors

/** Runs tasks on a background thread. */
object TaskRunner {
    private val executor = Executors.newCachedThreadPool()

    @JvmStatic
    fun execute(task: Runnable) {
        executor.execute(task)
    }
}
