/*
 * Closeable with nothing added, so implementers supply only close.
 */
package util;

import java.io.Closeable;

public interface ManagedResource extends Closeable { }
