package im.crisp.client.internal.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import im.crisp.client.internal.content.TextPayload;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.outbound.OutboundMessage;

/**
 * Serializes the text content of an outbound message.
 */
public final class TextMessageSerializer extends EventAdapter<OutboundMessage> {
    /**
     * Only fills in content for text messages; other content types are left for other adapters to
     * write.
     */
    public TextMessageSerializer() {
        super(OutboundMessage.class);
    }

    @Override
    public void read(JsonElement json, OutboundMessage event) {
        // No implementation needed
    }

    @Override
    public void write(OutboundMessage event, JsonElement json) {
        if (event.getContentType() == ChatMessage.ContentType.TEXT) {
            JsonObject jsonObject = json.getAsJsonObject();
            // Text is written as a bare string, the same shape the deserializers expect to read
            // back.
            JsonPrimitive content = new JsonPrimitive(((TextPayload) event.getContent()).getText());
            jsonObject.add("content", content);
        }
    }
}
