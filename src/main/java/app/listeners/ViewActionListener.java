package app.listeners;

import android.app.Application;
import android.view.View;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import info.belnolor.node_libraries.view.activities.MessageActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import sheets.Task;
import sheets.TaskCallback;

import tasks.TaskRunner;

// Shared click listener; action selects the behaviour, target and argument are its captured values.
public final class ViewActionListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object argument;

    public ViewActionListener(Object target, int action, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        // Actions 0 and 1 are fixed; every other value takes the default branch, so target and
        // argument must match the chosen action or the casts throw ClassCastException.
        switch (action) {
            case 0:
                // Close the crash screen and kill the process.
                DefaultErrorActivity defaultErrorActivity = (DefaultErrorActivity) target;
                cat.ereza.customactivityoncrash.config.CaocConfig config = (cat.ereza.customactivityoncrash.config.CaocConfig) argument;
                final Application app = defaultErrorActivity.getApplication();
                // The crash screen is finished before the process is killed; System.exit(10) runs
                // only if killProcess returns.
                defaultErrorActivity.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
                break;
            case 1:
                MessageActivity messageActivity = (MessageActivity) target;
                Ref.ObjectRef messageRef = (Ref.ObjectRef) argument;
                MessageActivity.onViewClick(messageActivity, messageRef);
                break;
            default:
                Function0 dialogCallback = (Function0) target;
                TaskCallback taskCallback = (TaskCallback) argument;
                // Either value may be null; each step is guarded on its own, and invoke() runs before
                // the task is queued.
                if (dialogCallback != null) {
                    dialogCallback.invoke();
                }

                if (taskCallback != null) {
                    TaskRunner.execute(new Task(taskCallback));
                }
                break;
        }
    }
}
