package app.tasks2;

/**
 * An empty interface.
 */
public interface Marker {

}
