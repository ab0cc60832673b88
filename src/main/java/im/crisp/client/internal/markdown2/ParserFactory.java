package im.crisp.client.internal.markdown2;

import markup.parser.o0000O00_2;
import markup.parser.o0000O0_2;

import org.commonmark.internal.OooOo00_2;

/**
 * Creates the inline parser that also handles '$'-prefixed elements.
 */
public final class ParserFactory implements o0000O0_2 {
  @Override
  public final o0000O00_2 OooO0O0(OooOo00_2 context) {
    // Each call builds a new ColorParser bound to the given context.
    return new ColorParser(context);
  }
}
