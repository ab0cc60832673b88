/*
 * Runs each task by posting it to the handler that HandlerProvider returns, so tasks run on that
 * handler's thread in posting order.
 */
package executors;

import java.util.concurrent.Executor;

import threading.HandlerProvider;

/**
 * Runs task listeners on the main thread.
 */
public final class ListenerExecutor implements Executor {
    @Override
    public void execute(Runnable runnable) {
        // Never runs the task inline, even when called on the handler's own thread, and the
        // boolean result of post is ignored.
        HandlerProvider.getHandler().post(runnable);
    }
}
