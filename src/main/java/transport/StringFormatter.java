/*
 * Static helpers that build strings by concatenation or StringBuilder appends. The builder helpers
 * return the builder so callers can keep appending, and appendAndBuild finishes one with a value
 * and an ending.
 */
package transport;

/**
 * String-building helpers shared by the library pieces (one copy; util, app.transport and helpers name the same).
 */
public abstract class StringFormatter {
    public static String format(int value, String prefix) {
        // The prefix goes first: format(7, "id=") gives "id=7".
        return prefix + value;
    }

    public static StringBuilder wrapBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder withSeparator(String text, String separator) {
        return new StringBuilder(text).append(separator);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendAndBuild(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendAndBuild(StringBuilder sb, String value, String end) {
        return sb.append(value).append(end).toString();
    }
}
