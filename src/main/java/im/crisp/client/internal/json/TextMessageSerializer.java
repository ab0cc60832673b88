/*
 * Adjusts the JSON written for an outbound send request. For text messages the content field is
 * replaced with the plain string from the TextPayload, so text goes out as "content": "hi" rather
 * than as an object. Reading is a no-op.
 */
package im.crisp.client.internal.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import im.crisp.client.internal.content.TextPayload;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.request.MessageSendRequest;

/**
 * Serializes the text content of an outbound message.
 */
public final class TextMessageSerializer extends EventAdapter<MessageSendRequest> {
    public TextMessageSerializer() {
        super(MessageSendRequest.class);
    }

    @Override
    public void onRead(JsonElement json, MessageSendRequest event) {
        // No implementation needed
    }

    @Override
    public void onWrite(MessageSendRequest event, JsonElement json) {
        if (event.getType() == ChatMessage.ContentType.TEXT) {
            JsonObject jsonObject = json.getAsJsonObject();
            // A text request must carry a TextPayload, or this cast fails.
            JsonPrimitive content = new JsonPrimitive(((TextPayload) event.getContent()).getText());
            jsonObject.add("content", content);
        }
    }
}
