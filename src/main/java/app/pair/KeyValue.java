/*
 * Immutable pairing of a String key with an arbitrary value.
 */
package app.pair;

public final class KeyValue {
  public final String key;
  public final Object value;

  public KeyValue(String key, Object value) {
    this.key = key;
    this.value = value;
  }
}
