/*
 * Wraps a message's text, set once at construction, returned unchanged and declared non-null.
 */
package im.crisp.client.external.data.message.content;

import androidx.annotation.NonNull;

public final class TextContent extends Content {
    @NonNull
    private final String text;

    public TextContent(@NonNull String text) {
        this.text = text;
    }

    @NonNull
    public String getText() {
        return text;
    }
}
