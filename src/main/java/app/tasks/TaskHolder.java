/*
 * Holds one CallbackAdapter, created with argument 15, as a final field.
 */
package app.tasks;

import callbacks.CallbackAdapter;

public final class TaskHolder {
    public final CallbackAdapter gate = new CallbackAdapter(15);
}
