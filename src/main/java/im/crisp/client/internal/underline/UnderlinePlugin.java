/*
 * Hooks underline parsing into a commonmark parser by registering the underscore delimiter
 * processor on the builder, so __text__ parses into an UnderlineNode; create() returns a new
 * extension on each call.
 */
package im.crisp.client.internal.underline;

import org.commonmark.Extension;
import org.commonmark.parser.Parser;

final class UnderlinePlugin implements Parser.ParserExtension {
    public UnderlinePlugin() {
    }

    public static Extension create() {
        return new UnderlinePlugin();
    }

    @Override
    public void extend(Parser.Builder builder) {
        UnderlineDelimiterProcessor underlineDelimiterProcessor = new UnderlineDelimiterProcessor();
        builder.customDelimiterProcessor(underlineDelimiterProcessor);
    }
}
