/*
 * Adapts one callback to the listener a TaskImpl queues, with behaviour chosen by kind, which each
 * constructor fixes: 0 cancel, 1 complete, 2 failure, 3 success, 4 continuation. onComplete
 * filters on the task's state and posts the work to the executor, with runnables built by
 * o0Oo0oo_2 from this wrapper, a code and the task.
 */
package app.tasks;

import com.google.common.util.concurrent.o0Oo0oo_2;

import java.util.concurrent.Executor;

public final class ListenerWrapper implements TaskListener, OnSuccessListener, OnFailureListener, CancelListener {
    public final int kind;
    /**
     * For kind 4 this field holds the TaskContinuation rather than a fresh monitor, so it is not a
     * private lock in that case.
     */
    public final Object lock;
    public final Executor executor;
    /**
     * Holds the user callback for kinds 0 to 3 and the downstream TaskImpl for kind 4.
     */
    public final Object listener;

    public ListenerWrapper(Executor executor, CancelListener cancelListener) {
        this.kind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = cancelListener;
    }

    private final void notifyComplete(Task task) {
        // Synchronizes with the lock before dispatching.
        synchronized (this.lock) {
        }
        this.executor.execute(new o0Oo0oo_2(this, 10, task, false));
    }

    private final void notifySuccess(Task task) {
        if (task.isSuccessful()) {
            synchronized (this.lock) {
            }
            this.executor.execute(new o0Oo0oo_2(this, 12, task, false));
        }
    }

    private final void notifyFailure(Task task) {
        // A task that is not yet complete also passes this check, so this path relies on being
        // reached only after completion.
        if (task.isSuccessful() || ((TaskImpl) task).canceled) {
            return;
        }
        synchronized (this.lock) {
        }
        this.executor.execute(new o0Oo0oo_2(this, 11, task, false));
    }

    @Override // app.tasks.TaskListener
    public final void onComplete(Task task) {
        int i = this.kind;
        Executor executor = this.executor;
        switch (i) {
            case 0:
                // Kind 0 reacts only to a canceled task; a success or failure completion does
                // nothing.
                if (((TaskImpl) task).canceled) {
                    synchronized (this.lock) {
                    }
                    // The cast to CancelListener holds only for kind 0, whose constructor stored
                    // one.
                    executor.execute(() -> { synchronized (this.lock) { ((CancelListener) this.listener).onCanceled(); } });
                }
                return;
            case 1:
                notifyComplete(task);
                return;
            case 2:
                notifyFailure(task);
                return;
            case 3:
                notifySuccess(task);
                return;
            default:
                executor.execute(new o0Oo0oo_2(this, 13, task, false));
                return;
        }
    }

    /**
     * These three callbacks cast listener to TaskImpl, which only the kind 4 constructor stores;
     * on another kind the cast throws ClassCastException.
     */
    @Override // app.tasks.CancelListener
    public void onCanceled() {
        ((TaskImpl) this.listener).setCanceled();
    }

    @Override // app.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        ((TaskImpl) this.listener).setException(exc);
    }

    @Override // app.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        ((TaskImpl) this.listener).setResult(obj);
    }

    public ListenerWrapper(Executor executor, OnCompleteListener onCompleteListener) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onCompleteListener;
    }

    public ListenerWrapper(Executor executor, OnFailureListener onFailureListener) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onFailureListener;
    }

    public ListenerWrapper(Executor executor, OnSuccessListener onSuccessListener) {
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onSuccessListener;
    }

    public ListenerWrapper(Executor executor, TaskContinuation taskContinuation, TaskImpl taskImpl) {
        this.kind = 4;
        this.executor = executor;
        this.lock = taskContinuation;
        this.listener = taskImpl;
    }
}
