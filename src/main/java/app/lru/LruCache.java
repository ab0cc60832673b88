/*
 * Size-bounded cache kept in access order: put wraps each value in a CacheEntry sized by sizeOf,
 * adds that to size, then trimToSize evicts eldest entries until size fits maxSize, passing
 * dropped values to entryRemoved; get, put and trimToSize are synchronized.
 */
package app.lru;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache {
  public final LinkedHashMap map;
  public final long maxSize;
  public long size;

  public LruCache(long maxSize) {
    // The true flag orders by access, so get moves a key to the end and iteration starts at the
    // least recently used entry.
    map = new LinkedHashMap<>(100, 0.75f, true);
    this.maxSize = maxSize;
  }

  public final synchronized Object get(Object key) {
    final CacheEntry entry = (CacheEntry) map.get(key);
    return entry != null ? entry.value : null;
  }

  public int sizeOf(Object value) {
    return 1;
  }

  public void entryRemoved(Object oldKey, Object oldValue) {}

  public final synchronized Object put(Object key, Object value) {
    final int entrySize = sizeOf(value);
    // A value as large as maxSize is not stored; with the default size of 1, a cache with maxSize
    // 1 keeps nothing.
    if (entrySize >= maxSize) {
      entryRemoved(key, value);
      return null;
    }

    if (value != null) {
      size += entrySize;
    }

    CacheEntry entry = value != null ? new CacheEntry(value, entrySize) : null;
    final CacheEntry previous = (CacheEntry) map.put(key, entry);
    if (previous != null) {
      size -= previous.size;
      if (!previous.value.equals(value)) {
        entryRemoved(key, previous.value);
      }
    }

    trimToSize(maxSize);
    return previous != null ? previous.value : null;
  }

  public final synchronized void trimToSize(long maxSize) {
    while (size > maxSize) {
      final Iterator entries = map.entrySet().iterator();
      final Map.Entry entry = (Map.Entry) entries.next();
      final CacheEntry value = (CacheEntry) entry.getValue();
      size -= value != null ? value.size : 0;

      final Object key = entry.getKey();
      entries.remove();

      if (value != null) {
        entryRemoved(key, value.value);
      }
    }
  }
}
