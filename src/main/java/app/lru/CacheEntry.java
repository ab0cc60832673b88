/*
 * Immutable pair of a cached value and the size charged for it.
 */
package app.lru;

public final class CacheEntry {
  public final int size;
  public final Object value;

  public CacheEntry(Object value, int size) {
    this.value = value;
    this.size = size;
  }
}
