/*
 * Subclasses must implement onSuccess; there is no failure callback, so errors never reach it.
 */
package callbacks

/** Told with the result once a task has finished. */
abstract class TaskCallback<T> {
    abstract fun onSuccess(result: T)
}
