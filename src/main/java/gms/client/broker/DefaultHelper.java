/*
 * Supplies inline parsers for the markup parser from commonmark's InlineParserImpl.
 */
package gms.client.broker;

import markup.parser.Parser;
import markup.parser.ParserFactory;

import org.commonmark.internal.InlineParserImpl;
import org.commonmark.parser.InlineParserContext;

/**
 * The shared default helper. As the default ParserFactory it hands out commonmark's own inline
 * parser.
 */
public final class DefaultHelper implements ParserFactory {
    @Override
    public Parser createParser(InlineParserContext context) {
        // Makes a new InlineParserImpl for each call, bound to the given context; every parse
        // through the returned Parser goes to that one instance.
        return new InlineParserImpl(context)::parse;
    }
}
