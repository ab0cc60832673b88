/*
 * Executor with two modes fixed by the constructor used: kind 0 hands tasks to a wrapped
 * ExecutorService, and kind 1 posts them to a handler on the Android main looper.
 */
package app.transport;

import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import handler.HandlerBase;

public final class MainThreadExecutor implements Executor {
    public final int kind;
    public final Object delegate;

    public MainThreadExecutor(ExecutorService delegate) {
        this.kind = 0;
        this.delegate = delegate;
    }

    public MainThreadExecutor() {
        this.kind = 1;
        this.delegate = new HandlerBase(Looper.getMainLooper());
        Looper.getMainLooper();
    }

    @Override
    public final void execute(Runnable runnable) {
        // Kind 0 wraps each task in a kind 0 PriorityTask so Exceptions from it are caught, while
        // kind 1 posts the runnable unwrapped.
        switch (kind) {
            case 0:
                ((Executor) delegate).execute(new PriorityTask(0, runnable));
                return;
            default:
                ((HandlerBase) delegate).post(runnable);
                return;
        }
    }
}
