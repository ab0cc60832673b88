/*
 * Two process-wide atomic flags, both starting false, that any thread can read and update
 * atomically.
 */
package app.certificates;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Flags {
    public static final int FLAG_NONE = 0;
    public static final AtomicBoolean initialized = new AtomicBoolean();
    public static final AtomicBoolean checking = new AtomicBoolean();
}
