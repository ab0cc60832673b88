/*
 * Single-method callback receiving one event object through deliver.
 */
package app.pair;

public interface Callback2 {
  void deliver(Object event);
}
