/*
 * Empty abstract base type; subclasses inherit no members from it.
 */
package app.connection;

public abstract class AbstractDispatcher {
}
