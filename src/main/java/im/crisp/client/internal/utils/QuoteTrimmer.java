/*
 * Strips one leading and one trailing quote character from a session segment value, and rejects
 * values that are empty before or after stripping by throwing IllegalArgumentException. The two
 * quote characters may be ' or " and need not match each other.
 */
package im.crisp.client.internal.utils;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

/**
 * QuoteTrimmer
 *
 * Utility helper to strip quotes from session segments.
 */
public final class QuoteTrimmer {
    private static final List<Character> quoteChars = Arrays.asList('\'', '"');

    public static String stripQuotes(@NonNull String segmentValue) throws IllegalArgumentException {
        final int segmentLength = segmentValue.length();
        if (segmentLength != 0) {
            final int quoteEndIndex = segmentLength - 1;
            final char firstChar = segmentValue.charAt(0);
            final char lastChar = segmentValue.charAt(quoteEndIndex);
            if (quoteChars.contains(firstChar) && quoteChars.contains(lastChar)) {
                // Three characters is the shortest value that leaves content: "'a'" gives "a",
                // while "''" or a lone "'" (where the first and last character are the same one)
                // throws.
                if (segmentLength >= 3) {
                    return segmentValue.substring(1, quoteEndIndex);
                }

                throw new IllegalArgumentException("Session segment " + "\"" + segmentValue + "\"" + " is empty after trimming quotes (' or \"), ignoring...");
            }

            return segmentValue;
        } else {
            throw new IllegalArgumentException("Trying to set empty session segment, ignoring...");
        }
    }
}
