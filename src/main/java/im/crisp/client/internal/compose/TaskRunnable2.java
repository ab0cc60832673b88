/*
 * Defers one of three Task operations to run time, chosen by the constructor's kind: 0 calls
 * runDeferred, 1 runPending, and any other value runQueued, each on the stored task.
 */
package im.crisp.client.internal.compose;

public final class TaskRunnable2 implements Runnable {

    public final int kind;
    public final Task task;

    public TaskRunnable2(Task task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Task.runDeferred(this.task);
                return;
            case 1:
                Task.runPending(this.task);
                return;
            default:
                Task.runQueued(this.task);
                return;
        }
    }
}
