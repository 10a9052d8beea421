/*
 * run forwards straight to callback.onRun with no error handling, so an exception from onRun
 * reaches whatever thread runs the task.
 */
package sheets;

/**
 * Runs a {@link TaskCallback} on the task runner's thread.
 */
public final class Task implements Runnable {
    public final TaskCallback callback;

    public Task(TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onRun();
    }
}
