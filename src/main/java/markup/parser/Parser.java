package markup.parser;

import markup.node.Node;

public interface Parser {

    /**
     * Implementations receive the input text and the document node to fill.
     */
    void parse(String input, Node document);
}
