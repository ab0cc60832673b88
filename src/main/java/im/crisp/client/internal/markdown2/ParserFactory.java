/*
 * Builds, for each InlineParserContext, a Markwon inline parser with its default processors plus a
 * new ColorParser, so '$' starts colour-tag and video-embed parsing.
 */
package im.crisp.client.internal.markdown2;

import io.noties.markwon.inlineparser.MarkwonInlineParser;

import org.commonmark.parser.InlineParserContext;

import org.commonmark.parser.InlineParser;

import org.commonmark.parser.InlineParserFactory;

/**
 * Creates the inline parser that also handles '$'-prefixed elements.
 */
public final class ParserFactory implements InlineParserFactory {
  @Override
  public final InlineParser create(InlineParserContext context) {
    return MarkwonInlineParser.factoryBuilder().addInlineProcessor(new ColorParser()).build().create(context);
  }
}
