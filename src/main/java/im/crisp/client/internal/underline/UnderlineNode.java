package im.crisp.client.internal.underline;

import o000oo0O.o0OoOo0_2;

final class UnderlineNode extends o0OoOo0_2 {
    /**
     * The same two-character marker opens and closes the span, so "__text__" yields one node.
     */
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
