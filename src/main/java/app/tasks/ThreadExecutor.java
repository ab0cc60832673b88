package app.tasks;

import java.util.concurrent.Executor;

import threading.HandlerProvider;

public final class ThreadExecutor implements Executor {
    public final int kind;

    public ThreadExecutor(int i) {
        this.kind = i;
    }

    // Kind 1 posts to a handler; every other kind runs the task inline.
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                runnable.run();
                return;
            case 1:
                // Posts instead of running inline, so the runnable runs later on the handler's
                // thread.
                HandlerProvider.getHandler().post(runnable);
                return;
            default:
                runnable.run();
                return;
        }
    }
}
