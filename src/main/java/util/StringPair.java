/*
 * Holds two strings whose references are fixed at construction; either may be null.
 */
package util;

public final class StringPair {
    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public final String first;
    public final String second;
}
