/*
 * Empty interface with no methods; implementing it only tags a type.
 */
package app.marker2;

public interface Marker {}
