/*
 * Holds a kind and a target; onSuccess ignores both its argument and the kind and casts target to
 * CancelListener, so a target of any other type throws ClassCastException.
 */
package callbacks;

import app.tasks.CancelListener;
import app.tasks.OnSuccessListener;
import app.tasks.TaskImpl;

/**
 * Kind 15 is a cancellation token: its target task completes once cancellation is requested.
 * Kind 14 listens on that task and tells its target (a CancelListener) that it was canceled.
 */
public final class CallbackAdapter implements OnSuccessListener {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind) {
        this.kind = kind;
        // With no target given, a new TaskImpl becomes the target.
        this.target = new TaskImpl();
    }

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(Object obj) {
        ((CancelListener) target).onCanceled();
    }
}
