/*
 * Maps an object to a TaskImpl; ListenerWrapper kind 4 stores one.
 */
package app.tasks;

public interface TaskContinuation {
    TaskImpl createTask(Object obj);
}
