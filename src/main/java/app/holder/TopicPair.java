package app.holder;

/**
 * A library name and its version, which TopicSubscriptions prints as "first/second".
 */
public final class TopicPair {
    public final String first;
    public final String second;

    public TopicPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
