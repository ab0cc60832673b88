/*
 * Handles one kind of delimiter: its characters, its minimum run length, how many delimiters a
 * matched pair consumes, and the processing of the enclosing Text nodes.
 */
package markup.delimiter;

import org.commonmark.node.Text;
import org.commonmark.parser.delimiter.DelimiterRun;

public interface DelimiterProcessor {
    char getClosingCharacter();

    int getDelimiterUse(DelimiterRun opener, DelimiterRun closer);

    int getMinLength();

    char getOpeningCharacter();

    void process(Text opener, Text closer, int delimitersUsed);
}
