package im.crisp.client.internal.underline;

import o000oo0O.o000000_2;
import o000oo0O.o00000OO_2;

import o000ooO0.OooO0o_2;
import o000ooO0.OooO_2;

/**
 * Turns a matched pair of "__" runs into an UnderlineNode wrapping the text between them.
 */
final class UnderlineDelimiterProcessor implements OooO0o_2 {
    private static final char DELIMITER_CHAR = '_';

    public UnderlineDelimiterProcessor() {
    }

    @Override
    public char getOpeningCharacter() {
        return DELIMITER_CHAR;
    }

    @Override
    public char getClosingCharacter() {
        return DELIMITER_CHAR;
    }

    @Override
    public int getMinLength() {
        // A single "_" never reaches this processor, so one underscore stays literal or goes to
        // other handlers.
        return 2;
    }

    @Override
    public int getDelimiterUse(OooO_2 opener, OooO_2 closer) {
        // Always consumes exactly two delimiter characters from each side, whatever the run
        // lengths.
        return 2;
    }

    @Override
    public void process(o00000OO_2 opener, o00000OO_2 closer, int delimiterUse) {
        // Any other count leaves the tree untouched.
        if (delimiterUse == 2) {
            o000000_2 underlineNode = new UnderlineNode();
            o000000_2 next;
            // The sibling is read before appendChild, which unlinks the node
            for (o000000_2 node = opener.getNext(); node != null && node != closer; node = next) {
                next = node.getNext();
                underlineNode.appendChild(node);
            }
            // The wrapper takes the place of the moved siblings, directly after the opener.
            opener.insertAfter(underlineNode);
        }
    }
}
