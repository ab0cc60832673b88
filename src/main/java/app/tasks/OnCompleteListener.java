/*
 * Callback given a Task; ListenerWrapper kind 1 wraps one.
 */
package app.tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
