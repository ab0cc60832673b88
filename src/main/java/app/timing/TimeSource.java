/*
 * A clock abstraction whose one method reports a time in milliseconds.
 */
package app.timing;

public interface TimeSource
{
    long getTimeMillis();
}
