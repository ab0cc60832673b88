/*
 * Callback with one method, invoked for a canceled task.
 */
package app.tasks;

public interface CancelListener {
    void onCanceled();
}
