/*
 * Holds the integer constant ZERO, assigned in a static initializer.
 */
package app.lru;

public abstract class Constants {
  public static final int ZERO;

  static {
    ZERO = 0;
    Math.pow(10, 6);
  }
}
