/*
 * Shared executors: one ListenerExecutor, and a ThreadExecutor running work inline on the caller.
 */
package app.tasks;

import executors.ListenerExecutor;

public abstract class Tasks {
    public static final ListenerExecutor sharedExecutor = new ListenerExecutor();
    public static final ThreadExecutor directExecutor = new ThreadExecutor(0);
}
