/*
 * Links a source task to a target TaskImpl. onComplete posts a runnable built from this listener
 * and the finished task onto the stored executor. The success, failure and cancel callbacks copy
 * that outcome straight onto target.
 */
package app.tasks;

import com.google.common.util.concurrent.o0Oo0oo_2;

import java.util.concurrent.Executor;

public final class ForwardingListener implements TaskListener, OnSuccessListener, OnFailureListener, CancelListener {
    public final int type;
    public final Executor executor;
    public final TaskFunction function;
    public final TaskImpl target;

    public ForwardingListener(Executor executor, TaskFunction taskFunction, TaskImpl taskImpl, int type) {
        this.type = type;
        this.executor = executor;
        this.function = taskFunction;
        this.target = taskImpl;
    }

    @Override // app.tasks.TaskListener
    public final void onComplete(Task task) {
        // Type 0 selects code 8 and every other value selects code 9; continueWithTask passes 0
        // and chainTask passes 1.
        int i = this.type;
        Executor executor = this.executor;
        switch (i) {
            case 0:
                executor.execute(new o0Oo0oo_2(this, 8, task, false));
                return;
            default:
                executor.execute(new o0Oo0oo_2(this, 9, task, false));
                return;
        }
    }

    @Override // app.tasks.CancelListener
    public void onCanceled() {
        this.target.setCanceled();
    }

    @Override // app.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        this.target.setException(exc);
    }

    @Override // app.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        // Forwarding uses the target's setters, so setResult and setException throw
        // IllegalStateException if target is already complete, whereas setCanceled returns
        // quietly.
        this.target.setResult(obj);
    }
}
