package app.lru;

import app.tasks.ThreadExecutor;

public abstract class Preconditions {
  public final static ThreadExecutor ALPHA = new ThreadExecutor(1);
  public final static ThreadExecutor BETA = new ThreadExecutor(2);

  /**
   * The message comes first and is built by the caller even when the check passes.
   */
  public static void checkArgument(String errorMessage, boolean expression) {
    if (!expression) {
      throw new IllegalArgumentException(errorMessage);
    }
  }

  /**
   * Ensures that an object reference passed as a parameter to the calling
   * method is not null.
   *
   * @param reference   an object reference
   * @throws NullPointerException if {@code reference} is null
   */
  public static void checkNotNull(Object reference) {
    // Delegates with a fixed generic message.
    checkNotNullWithMessage(reference, "Argument must not be null");
  }

  /**
   * Ensures that an object reference passed as a parameter to the calling
   * method is not null.
   *
   * @param reference   an object reference
   * @param errorMessage the exception message to use if the check fails
   * @throws NullPointerException if {@code reference} is null
   */
  public static void checkNotNullWithMessage(Object reference, String errorMessage) {
    if (reference == null) {
      throw new NullPointerException(errorMessage);
    }
  }
}
