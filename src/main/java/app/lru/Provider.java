/*
 * Supplies an object on demand through a single no-argument get.
 */
package app.lru;

public interface Provider {
  Object get();
}
