/*
 * Producer side of a TaskImpl: callers complete the owned task through it. setException and
 * trySetResult ignore a task that is already complete, while setResult throws.
 */
package app.tasks;

import callbacks.CallbackAdapter;

import app.holder.MessagingLock;

import com.google.android.gms.common.internal.Preconditions;

public final class TaskCompletionSource {
    public final TaskImpl task = new TaskImpl();

    public TaskCompletionSource() {
    }

    public final void setResult(Object obj) {
        this.task.setResult(obj);
    }

    public final void setException(Exception exc) {
        TaskImpl taskImpl = this.task;
        taskImpl.getClass();
        Preconditions.checkNotNull(exc, "Exception must not be null");
        synchronized (taskImpl.lock) {
            if (taskImpl.completed) {
                return;
            }
            taskImpl.completed = true;
            taskImpl.exception = exc;
        }
        // Dispatch happens after leaving the lock, so listeners never start while this thread
        // holds it.
        taskImpl.listeners.dispatch(taskImpl);
    }

    public final void trySetResult(Object obj) {
        this.task.trySetResult(obj);
    }

    public TaskCompletionSource(CallbackAdapter gate) {
        MessagingLock messagingLock = new MessagingLock(this, 10);
        // Calling getClass throws NullPointerException when gate is null, before any listener is
        // registered.
        gate.getClass();
        CallbackAdapter wrapper = new CallbackAdapter(messagingLock, 14);
        ((TaskImpl) gate.target).addOnSuccessListener(Tasks.sharedExecutor, wrapper);
    }
}
