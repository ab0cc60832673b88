/*
 * Member-less marker annotation; default CLASS retention keeps it out of runtime reflection.
 */
package app.marker;

public @interface Marked {
}
