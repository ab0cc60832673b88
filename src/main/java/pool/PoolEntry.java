/*
 * Gives each entry one reentrant lock, created with the entry and never replaced, since the field
 * is final.
 */
package pool;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A pooled write lock: MessagingLock's entry pool (kind 2) hands these out and takes them back.
 */
public final class PoolEntry {
    public final Lock lock = new ReentrantLock();
}
