/*
 * Empty abstract class that declares no fields or methods.
 */
package app.transport;

public abstract class AbstractMarker {
}
