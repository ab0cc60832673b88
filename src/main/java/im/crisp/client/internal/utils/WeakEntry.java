/*
 * Weak references that compare by the identity of the object they hold, so a list of them can be
 * searched with a fresh entry that wraps the same listener.
 */
package im.crisp.client.internal.utils;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * A weak reference that equals another one holding the same object, so a list of them can find a
 * listener by the listener itself.
 */
public final class WeakEntry<T> extends WeakReference<T> {

    public WeakEntry(T referent) {
        super(referent);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return other instanceof WeakEntry && ((WeakEntry<?>) other).get() == get();
    }

    @Override
    public int hashCode() {
        T referent = get();
        // Identity hash, to agree with the == test in equals. A cleared entry hashes to 0 and
        // equals any other cleared entry, since both get() calls return null.
        return referent != null ? System.identityHashCode(referent) : 0;
    }
}
