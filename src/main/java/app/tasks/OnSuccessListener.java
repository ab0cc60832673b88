/*
 * Callback receiving a result object; ListenerWrapper posts it only for successful tasks.
 */
package app.tasks;

public interface OnSuccessListener {
    void onSuccess(Object obj);
}
