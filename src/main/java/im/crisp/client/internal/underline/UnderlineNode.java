/*
 * Marks underlined inline content in the commonmark tree; the underlined nodes are its children,
 * and both delimiters report the two-underscore string.
 */
package im.crisp.client.internal.underline;

import org.commonmark.node.CustomNode;

final class UnderlineNode extends CustomNode {
    private static final String DELIMITER = "__";

    public UnderlineNode() {
    }

    public String getOpeningDelimiter() {
        return DELIMITER;
    }

    public String getClosingDelimiter() {
        return DELIMITER;
    }
}
