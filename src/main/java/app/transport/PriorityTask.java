/*
 * Runnable wrapper whose kind decides how the wrapped task runs. Kind 0 catches Exceptions, and
 * kinds 1 and 2 first set the thread priority. Any other kind logs failures, rethrows them and
 * then decrements SingleThreadRunner's shared pending count.
 */
package app.transport;

import android.os.Process;
import android.util.Log;

import com.google.firebase.OooO0O0_2;

import java.util.logging.Level;

import app.exec.SingleThreadRunner;

public final class PriorityTask implements Runnable {
    public final int kind;
    public final Runnable task;

    public PriorityTask(int kind, Runnable task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                try {
                    task.run();
                } catch (Exception e) {
                    // The exception is not rethrown, so the executor sees the task as finished
                    // normally.
                    Log.isLoggable(OooO0O0_2.OooOOOO("Executor"), Log.ERROR);
                }
                return;
            case 1:
                // On Android, 10 is the background priority, which is lower than the default of 0
                // that kind 2 uses.
                Process.setThreadPriority(10);
                task.run();
                return;
            case 2:
                Process.setThreadPriority(0);
                task.run();
                return;
            default:
                try {
                    task.run();
                } catch (Throwable t) {
                    SingleThreadRunner.logger.log(Level.SEVERE, "Task threw exception", t);
                    // The Throwable is rethrown after logging, so the caller still sees the
                    // failure.
                    throw t;
                } finally {
                    // Runs on success and on failure, and locks on the class so the decrement and
                    // shutdown are one step; the last pending task to end shuts down the executor
                    // and clears the executor and thread references.
                    synchronized (SingleThreadRunner.class) {
                        --SingleThreadRunner.pendingCount;
                        if (SingleThreadRunner.pendingCount == 0) {
                            SingleThreadRunner.executor.shutdown();
                            SingleThreadRunner.executor = null;
                            SingleThreadRunner.thread = null;
                        }
                    }
                }
        }
    }
}
