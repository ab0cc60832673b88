/*
 * Holds one shared java.util.logging Logger named after the class.
 */
package app.log;

import java.util.logging.Logger;

public abstract class Log2 {
  public static final Logger logger = Logger.getLogger(Log2.class.getName());
}
