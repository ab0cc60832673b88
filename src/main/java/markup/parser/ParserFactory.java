package markup.parser;

import org.commonmark.internal.OooOo00_2;

public interface ParserFactory {

    /**
     * Returns a Parser built for the given context.
     */
    Parser createParser(OooOo00_2 context);
}
