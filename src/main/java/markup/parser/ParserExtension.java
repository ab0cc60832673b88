/*
 * A Marker that adds its parts to a ParserBuilder when extend is called.
 */
package markup.parser;

import app.marker2.Marker;

public interface ParserExtension extends Marker {

    void extend(ParserBuilder context);
}
