/*
 * Creates a Parser from an inline parser context.
 */
package markup.parser;

import org.commonmark.parser.InlineParserContext;

public interface ParserFactory {

    Parser createParser(InlineParserContext context);
}
