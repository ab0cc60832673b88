/*
 * Runs each submitted task at once on the calling thread. Both shared instances, type 0 and type
 * 1, behave the same way.
 */
package app.cloudmessage;

import java.util.concurrent.Executor;

public final class SimpleExecutor implements Executor {
    public static final SimpleExecutor BACKGROUND_EXECUTOR = new SimpleExecutor(1);
    public static final SimpleExecutor DIRECT_EXECUTOR = new SimpleExecutor(0);
    public final int type;

    public SimpleExecutor(int type) {
        this.type = type;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // The type only picks a branch: both call run directly, so any exception reaches the
        // caller.
        switch (type) {
            case 0:
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }
}
