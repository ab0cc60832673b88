/*
 * Runs each listener outside the monitor, so a listener may add another listener or call dispatch
 * again without blocking. A nested dispatch returns at once because the flag is already set.
 */
package queue;

import java.util.ArrayDeque;

import app.tasks.Task;
import app.tasks.TaskListener;

/**
 * The listeners of one task. dispatch runs and removes them in the order they were added; one
 * caller at a time drains the queue, so a listener added meanwhile runs in that same pass.
 */
public final class ListenerQueue {
    private final Object lock = new Object();
    private final ArrayDeque<TaskListener> queue;
    /**
     * True from the start of a pass until the queue is seen empty or a listener throws. Guarded by
     * lock.
     */
    private boolean dispatching;

    public ListenerQueue(int capacity) {
        this.queue = new ArrayDeque<>(capacity);
    }

    public void add(TaskListener listener) {
        synchronized (lock) {
            queue.add(listener);
        }
    }

    public void dispatch(Task task) {
        synchronized (lock) {
            if (queue.isEmpty() || dispatching) {
                return;
            }
            dispatching = true;
        }
        while (true) {
            TaskListener next;
            synchronized (lock) {
                // The empty check and the flag reset happen in one locked step. A racing add is
                // therefore either polled by this pass or left for a later dispatch call, which
                // will find the flag false.
                next = queue.poll();
                if (next == null) {
                    dispatching = false;
                    return;
                }
            }
            try {
                next.onComplete(task);
            } catch (RuntimeException | Error e) {
                synchronized (lock) {
                    dispatching = false;
                }
                throw e;
            }
        }
    }
}
