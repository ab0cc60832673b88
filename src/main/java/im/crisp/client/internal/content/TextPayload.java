/*
 * Wraps a plain text message and converts it to and from TextContent, passing the string through
 * unchanged in both directions.
 */
package im.crisp.client.internal.content;

import androidx.annotation.NonNull;

import im.crisp.client.external.data.message.content.Content;
import im.crisp.client.external.data.message.content.TextContent;

import com.google.gson.annotations.SerializedName;

/**
 * Text structure.
 */
public final class TextPayload extends MessagePayload {

    public static final String TYPE = "text";

    @SerializedName("text")
    private @NonNull String text;

    /**
     * A public constructor, so text payloads can be built directly as well as through
     * fromExternal; the string is stored as given.
     */
    public TextPayload(@NonNull String text) {
        this.text = text;
    }

    public static @NonNull TextPayload fromExternal(@NonNull TextContent content) {
        return new TextPayload(content.getText());
    }

    @Override
    public @NonNull Content toContent() {
        return new TextContent(this.text);
    }

    public @NonNull String getText() {
        return text;
    }
}
