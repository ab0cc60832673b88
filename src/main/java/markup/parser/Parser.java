/*
 * Parses input into the supplied document node, which receives all results.
 */
package markup.parser;

import org.commonmark.node.Node;

public interface Parser {

    void parse(String input, Node document);
}
