/*
 * Holds the outcome of an asynchronous operation: completed, canceled, exception and result are
 * guarded by lock, each setter records a state once, then the listener queue is dispatched outside
 * the lock. Registration methods wrap the callback, append it to listeners and call
 * dispatchIfComplete, so a listener added after completion still runs. Continuation methods return
 * a fresh TaskImpl that the wrapper holds as its target.
 */
package app.tasks;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import queue.ListenerQueue;

public final class TaskImpl extends Task {
    public boolean completed;
    /**
     * Volatile so ListenerWrapper can read it without taking lock.
     */
    public volatile boolean canceled;
    public Exception exception;
    public Object result;
    public final Object lock = new Object();
    public final ListenerQueue listeners = new ListenerQueue(4);

    public final TaskImpl continueWith(Executor executor, TaskContinuation taskContinuation) {
        TaskImpl taskImpl = new TaskImpl();
        ListenerWrapper listenerWrapper = new ListenerWrapper(executor, taskContinuation, taskImpl);
        // Appending before the completion check means a task completing between the two steps is
        // still seen, either by its own dispatch or by dispatchIfComplete.
        this.listeners.add(listenerWrapper);
        dispatchIfComplete();
        return taskImpl;
    }

    @Override // app.tasks.Task
    public final TaskImpl addOnCompleteListener(Executor executor, OnCompleteListener onCompleteListener) {
        ListenerWrapper listenerWrapper = new ListenerWrapper(executor, onCompleteListener);
        this.listeners.add(listenerWrapper);
        dispatchIfComplete();
        return this;
    }

    @Override // app.tasks.Task
    public final TaskImpl addOnSuccessListener(Executor executor, OnSuccessListener onSuccessListener) {
        ListenerWrapper listenerWrapper = new ListenerWrapper(executor, onSuccessListener);
        this.listeners.add(listenerWrapper);
        dispatchIfComplete();
        return this;
    }

    @Override // app.tasks.Task
    public final Exception getException() {
        Exception exc;
        synchronized (this.lock) {
            exc = this.exception;
        }
        return exc;
    }

    @Override // app.tasks.Task
    public final Object getResult() {
        Object obj;
        synchronized (this.lock) {
            try {
                // Checks run in order: incomplete throws IllegalStateException, then canceled
                // throws CancellationException, then a stored exception is wrapped in
                // RuntimeExecutionException; only then is result returned, which may be null.
                if (!this.completed) {
                    throw new IllegalStateException("Task is not yet complete");
                }
                if (this.canceled) {
                    throw new CancellationException("Task is already canceled.");
                }
                Exception exc = this.exception;
                if (exc != null) {
                    throw new RuntimeExecutionException(exc);
                }
                obj = this.result;
            } catch (Throwable th) {
                throw th;
            }
        }
        return obj;
    }

    @Override // app.tasks.Task
    public final boolean isSuccessful() {
        boolean z;
        synchronized (this.lock) {
            z = false;
            // A canceled task is complete but not successful, and so is one holding an exception.
            if (this.completed && !this.canceled && this.exception == null) {
                z = true;
            }
        }
        return z;
    }

    @Override // app.tasks.Task
    public final boolean isComplete() {
        boolean z;
        synchronized (this.lock) {
            z = this.completed;
        }
        return z;
    }

    public final TaskImpl continueWithTask(Executor executor, TaskFunction taskFunction) {
        TaskImpl taskImpl = new TaskImpl();
        // Type 0 here versus 1 in chainTask is the only difference, and it selects the runnable
        // code ForwardingListener posts.
        ForwardingListener forwardingListener = new ForwardingListener(executor, taskFunction, taskImpl, 0);
        this.listeners.add(forwardingListener);
        dispatchIfComplete();
        return taskImpl;
    }

    public final TaskImpl chainTask(Executor executor, TaskFunction taskFunction) {
        TaskImpl taskImpl = new TaskImpl();
        ForwardingListener forwardingListener = new ForwardingListener(executor, taskFunction, taskImpl, 1);
        this.listeners.add(forwardingListener);
        dispatchIfComplete();
        return taskImpl;
    }

    public final void setException(Exception exc) {
        // Null is rejected before locking, so a bad call leaves the task untouched.
        Preconditions.checkNotNull(exc, "Exception must not be null");
        synchronized (this.lock) {
            try {
                // A second completion throws here, unlike setCanceled and trySetResult, which
                // ignore or report it.
                if (this.completed) {
                    throw new IllegalStateException("Task is already complete");
                }
                this.completed = true;
                this.exception = exc;
            } catch (Throwable th) {
                throw th;
            }
        }
        // Listeners are dispatched after the lock is released so their code never runs while this
        // thread holds it.
        this.listeners.dispatch(this);
    }

    public final void setResult(Object obj) {
        synchronized (this.lock) {
            try {
                if (this.completed) {
                    throw new IllegalStateException("Task is already complete");
                }
                this.completed = true;
                // Example: setResult("x") on a new task sets completed; a later getResult returns
                // "x", isSuccessful is true, and another setResult throws.
                this.result = obj;
            } catch (Throwable th) {
                throw th;
            }
        }
        this.listeners.dispatch(this);
    }

    public final void setCanceled() {
        synchronized (this.lock) {
            // Cancelling a completed task is a no-op, so a success or failure already recorded
            // stands.
            if (this.completed) {
                return;
            }
            this.completed = true;
            this.canceled = true;
        }
        this.listeners.dispatch(this);
    }

    public final void dispatchIfComplete() {
        synchronized (this.lock) {
            // An incomplete task skips dispatch; its eventual setter dispatches instead.
            if (!this.completed) {
                return;
            }
        }
        this.listeners.dispatch(this);
    }

    public final boolean trySetResult(Object obj) {
        synchronized (this.lock) {
            // Returns false when already complete, keeping the earlier outcome, and true after
            // recording obj and dispatching.
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.result = obj;
        }
        this.listeners.dispatch(this);
        return true;
    }
}
