/*
 * Hooks into ChatMessage serialization through EventAdapter and rewrites the content of text
 * messages after the delegate has built the JSON tree; reading is left unchanged.
 */
package im.crisp.client.internal.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import im.crisp.client.internal.content.TextPayload;
import im.crisp.client.internal.data.ChatMessage;

/**
 * Writes the content of text {@link ChatMessage}s as a plain string.<br>
 * Deserialization is handled by {@link MessageDeserializer}.
 */
public final class ChatMessageContentAdapter extends EventAdapter<ChatMessage> {

    public ChatMessageContentAdapter() {
        super(ChatMessage.class);
    }

    @Override
    public void onRead(JsonElement json, ChatMessage response) {
    }

    @Override
    public void onWrite(ChatMessage message, JsonElement messageJson) {
        // Only TEXT messages are touched, and their content must be a TextPayload or the cast
        // throws ClassCastException. add replaces the existing "content" member, so its object
        // form becomes just the text string.
        if (message.getType() == ChatMessage.ContentType.TEXT) {
            messageJson
                    .getAsJsonObject()
                    .add(
                            "content",
                            new JsonPrimitive(((TextPayload) message.getContent()).getText())
                    );
        }
    }

}
