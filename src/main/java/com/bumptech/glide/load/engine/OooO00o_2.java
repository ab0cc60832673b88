/*
 * Builds threads by kind: 0 wraps the runnable in a PriorityTask on a thread named
 * glide-active-resources, and every other kind, not only 1, makes a SingleThreadRunner named
 * EventThread.
 */
package com.bumptech.glide.load.engine;

import app.exec.SingleThreadRunner;
import app.transport.PriorityTask;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factory chosen by kind: 0 for the active-resources cleanup thread, 1 for the event thread
 * that SingleThreadRunner runs its jobs on.
 */
public final class OooO00o_2 implements ThreadFactory {
    public final int OooO00o;

    public OooO00o_2(int kind) {
        this.OooO00o = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.OooO00o) {
            case 0:
                // Background priority, as PriorityTask kind 1 sets it.
                return new Thread(new PriorityTask(1, runnable), "glide-active-resources");
            default:
                SingleThreadRunner thread = new SingleThreadRunner(runnable);
                // Each new runner overwrites the static field, so it always names the latest one
                // made.
                SingleThreadRunner.thread = thread;
                thread.setName("EventThread");
                // The new thread copies the requesting thread's daemon status.
                thread.setDaemon(Thread.currentThread().isDaemon());
                return thread;
        }
    }
}
