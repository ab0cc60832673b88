/*
 * Common callback both ListenerWrapper and ForwardingListener implement, receiving the task.
 */
package app.tasks;

public interface TaskListener {
    void onComplete(Task task);
}
