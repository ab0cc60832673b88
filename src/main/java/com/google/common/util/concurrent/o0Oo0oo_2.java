/*
 * A Runnable that carries one listener step to an executor: the constructor stores the kind, the
 * listener and the finished task, and run branches on the kind. Kinds 8, 9 and 13 compute a
 * follow-on value or task. Kinds 10 to 12 call a user callback under the wrapper's lock. forward
 * links a follow-on task back to the listener, so that listener must also act as a success,
 * failure and cancel listener.
 */
package com.google.common.util.concurrent;

import app.tasks.CancelListener;
import app.tasks.ForwardingListener;
import app.tasks.ListenerWrapper;
import app.tasks.OnCompleteListener;
import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;
import app.tasks.Task;
import app.tasks.TaskContinuation;
import app.tasks.TaskImpl;
import app.tasks.Tasks;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.CancellationException;

/**
 * One step of a task listener, run on the listener's executor. Kind 8 runs a ForwardingListener's
 * function that returns the next task (continueWithTask), kind 9 one that returns the value
 * (chainTask); kinds 10 to 13 deliver a ListenerWrapper's complete, failure, success and success
 * continuation callbacks. The flag only tells the constructors apart.
 */
public final class o0Oo0oo_2 implements Runnable {
    public final int OooO00o;
    /**
     * This holds a ForwardingListener for kinds 8 and 9 and a ListenerWrapper for the rest; run
     * casts by kind, so a mismatch throws ClassCastException.
     */
    public final Object OooO0O0;
    public final Task OooO0OO;

    public o0Oo0oo_2(Object listener, int kind, Object task, boolean unused) {
        this.OooO00o = kind;
        this.OooO0O0 = listener;
        this.OooO0OO = (Task) task;
    }

    @Override
    public final void run() {
        Task task = this.OooO0OO;
        if (this.OooO00o == 8 || this.OooO00o == 9) {
            ForwardingListener forwarding = (ForwardingListener) this.OooO0O0;
            // Only kind 9 stops at a canceled task; kind 8 hands a canceled task to the function
            // like any other.
            if (this.OooO00o == 9 && ((TaskImpl) task).canceled) {
                forwarding.target.setCanceled();
                return;
            }
            Object result;
            try {
                result = forwarding.function.then(task);
            } catch (RuntimeExecutionException e) {
                // The target receives the cause when it is an Exception, and otherwise the
                // RuntimeExecutionException itself.
                forwarding.target.setException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
                return;
            } catch (Exception e) {
                forwarding.target.setException(e);
                return;
            }
            if (this.OooO00o == 9) {
                forwarding.target.setResult(result);
            } else {
                // The function returned a task, and the listener later gets that task's outcome,
                // not the task.
                forward((TaskImpl) result, forwarding);
            }
            return;
        }
        ListenerWrapper wrapper = (ListenerWrapper) this.OooO0O0;
        if (this.OooO00o == 13) {
            TaskImpl next;
            try {
                // A failure in getResult or createTask reaches the wrapper's failure callback,
                // unwrapped as above. A CancellationException goes to the cancel callback instead.
                next = ((TaskContinuation) wrapper.lock).createTask(task.getResult());
            } catch (RuntimeExecutionException e) {
                wrapper.onFailure(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
                return;
            } catch (CancellationException e) {
                wrapper.onCanceled();
                return;
            } catch (Exception e) {
                wrapper.onFailure(e);
                return;
            }
            forward(next, wrapper);
            return;
        }
        // The callback runs under the wrapper's lock.
        synchronized (wrapper.lock) {
            switch (this.OooO00o) {
                case 10:
                    ((OnCompleteListener) wrapper.listener).onComplete(task);
                    return;
                // A failure callback needs an exception, and checkNotNull throws
                // NullPointerException if the task holds none.
                case 11:
                    ((OnFailureListener) wrapper.listener).onFailure(Preconditions.checkNotNull(task.getException()));
                    return;
                // This branch covers kind 12 and any other unmatched kind.
                default:
                    ((OnSuccessListener) wrapper.listener).onSuccess(task.getResult());
                    return;
            }
        }
    }

    /**
     * Passes the outcome of next, once it ends, to the listener's success, failure or cancel
     * callback; a continuation that returned no task fails.
     */
    private static void forward(TaskImpl next, Object listener) {
        if (next == null) {
            ((OnFailureListener) listener).onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // The success listener is added through addOnSuccessListener, while failure and cancel are
        // wrapped and appended directly; each cast requires the listener to implement that
        // interface.
        next.addOnSuccessListener(Tasks.directExecutor, (OnSuccessListener) listener);
        next.listeners.add(new ListenerWrapper(Tasks.directExecutor, (OnFailureListener) listener));
        next.listeners.add(new ListenerWrapper(Tasks.directExecutor, (CancelListener) listener));
        // This is called only after all three registrations, so none of them is left out of what
        // it dispatches.
        next.dispatchIfComplete();
    }
}
