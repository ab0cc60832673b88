/*
 * Routes callbacks to one shared worker: post runs a callback at once when the caller is already
 * the thread stored in thread, and otherwise enqueue wraps it in a PriorityTask built with 3 and
 * hands it to a single-thread executor that is created on first use.
 */
package app.exec;

import app.transport.PriorityTask;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

/**
 * Runs scheduled tasks on the same thread.
 */
public final class SingleThreadRunner extends Thread {
  public static final Logger logger = Logger.getLogger(SingleThreadRunner.class.getName());
  public static final com.bumptech.glide.load.engine.OooO00o_2 guard = new com.bumptech.glide.load.engine.OooO00o_2(1);
  public static SingleThreadRunner thread;
  public static ExecutorService executor;
  public static int pendingCount = 0;

  public SingleThreadRunner(Runnable job) {
    super(job);
  }

  public static void post(Runnable callback) {
    if (Thread.currentThread() == thread) {
      callback.run();
    } else {
      enqueue(callback);
    }
  }

  public static void enqueue(Runnable job) {
    Executor target;
    // The lock makes the count increment and the lazy creation one step, so concurrent first
    // callers still share one executor, while execute runs outside the lock.
    synchronized (SingleThreadRunner.class) {
      pendingCount++;
      if (executor == null) {
        executor = Executors.newSingleThreadExecutor(guard);
      }
      target = executor;
    }

    target.execute(new PriorityTask(3, job));
  }
}
