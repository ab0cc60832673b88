/*
 * Parser extension that adds the GFM table block parser factory to the builder's block parser
 * factories; it also implements Marker.
 */
package app.markdown;

import app.marker2.Marker;

import markup.parser.ParserBuilder;
import markup.parser.ParserExtension;

import org.commonmark.ext.gfm.tables.internal.TableBlockParser;

public final class TableExtension implements ParserExtension, Marker {

  @Override
  public void extend(ParserBuilder parserBuilder) {
    parserBuilder.blockParserFactories.add(new TableBlockParser.Factory());
  }
}
