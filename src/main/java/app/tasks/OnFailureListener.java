/*
 * Callback receiving an Exception; ListenerWrapper posts it only for failed tasks.
 */
package app.tasks;

public interface OnFailureListener {
    void onFailure(Exception exc);
}
