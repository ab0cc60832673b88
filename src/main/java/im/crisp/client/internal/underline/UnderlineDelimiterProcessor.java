/*
 * Turns text wrapped in double underscores into an UnderlineNode while commonmark parses inline
 * content. Runs of at least two '_' can open or close. Each match uses two characters from both
 * runs, and the nodes between opener and closer are moved under a new node inserted right after
 * the opener.
 */
package im.crisp.client.internal.underline;

import org.commonmark.node.Text;

import org.commonmark.parser.delimiter.DelimiterRun;

import org.commonmark.parser.delimiter.DelimiterProcessor;

import org.commonmark.node.Node;

final class UnderlineDelimiterProcessor implements DelimiterProcessor {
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
        // A lone underscore never opens or closes an underline, so it stays plain text.
        return 2;
    }

    @Override
    public int getDelimiterUse(DelimiterRun opener, DelimiterRun closer) {
        return 2;
    }

    @Override
    public void process(Text opener, Text closer, int delimiterUse) {
        // getDelimiterUse always returns 2, so this branch runs for every match.
        if (delimiterUse == 2) {
            Node underlineNode = new UnderlineNode();
            Node next;
            // The sibling is read before appendChild, which unlinks the node
            for (Node node = opener.getNext(); node != null && node != closer; node = next) {
                next = node.getNext();
                underlineNode.appendChild(node);
            }
            opener.insertAfter(underlineNode);
        }
    }
}
