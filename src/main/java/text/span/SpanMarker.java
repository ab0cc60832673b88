package text.span;

/**
 * Marker interface.
 */
public interface SpanMarker {

}
