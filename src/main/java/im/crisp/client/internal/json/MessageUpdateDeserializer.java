/*
 * Builds a MessageUpdatedEvent from an update payload that carries a fingerprint and new content.
 * The update JSON has no type of its own. deserialize therefore looks up the original message in
 * the SessionStore singleton by fingerprint and reuses its content type to decide how content is
 * parsed. The message must already be stored for an update to apply. Unknown fingerprints,
 * unmapped types, unusable content and parse errors are logged and yield null.
 */
package im.crisp.client.internal.json;


import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.internal.content.MessagePayload;
import im.crisp.client.internal.content.TextPayload;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ChatMessage.ContentType;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.event.MessageUpdatedEvent;

import java.lang.reflect.Type;

/**
 * Deserializer for processing JSON of 'message:updated' events.
 */
public final class MessageUpdateDeserializer implements JsonDeserializer {
    @Override
    public MessageUpdatedEvent deserialize(JsonElement json,
                         Type typeOfT,
                         JsonDeserializationContext context) throws JsonParseException {
        try {
            JsonObject jsonObject = json.getAsJsonObject();
            long fingerPrint = jsonObject.getAsJsonPrimitive("fingerprint")
                    .getAsLong();
            // A message that the session store does not hold cannot be updated, because its type
            // is unknown, so the update is dropped with a log line.
            ChatMessage knownMessage = SessionStore.getInstance().getMessage(fingerPrint);
            if (knownMessage == null) {
                Crisp.log(Logger.Level.ERROR,
                    "Crisp",
                    "message:updated: message with fingerprint " + fingerPrint + " not found, ignoring...");
                return null;
            }
            ContentType type = knownMessage.getType();
            Class<?> contentClass = ContentType.TYPE_TO_CLASS.get(type);
            if (contentClass == null) {
                Crisp.log(Logger.Level.ERROR,
                    "Crisp",
                    "message:updated: type field - expected one of [text, file, animation, audio, picker, field, carousel] found " + type + ", ignoring...");
                return null;
            }
            JsonElement contentElement = jsonObject.get("content");
            MessagePayload content = null;
            // As with new messages, text content must be a JSON string such as "edited". A
            // non-string leaves content null, and null is returned with no log line. Other types
            // require an object.
            if (type == ContentType.TEXT) {
                if (contentElement.isJsonPrimitive()
                    && contentElement.getAsJsonPrimitive().isString()) {
                    String textContent = contentElement.getAsString();
                    content = new TextPayload(textContent);
                }
            } else {
                JsonObject jsonMessageBody = contentElement.getAsJsonObject();
                content = context.deserialize(jsonMessageBody, contentClass);
            }

            if (content != null) {
                // The event carries only the fingerprint and the new payload.
                return new MessageUpdatedEvent(fingerPrint, content);
            }
        } catch (ClassCastException | IllegalArgumentException | IllegalStateException | JsonParseException e) {
            String message = e.getLocalizedMessage();
            Crisp.log(Logger.Level.ERROR, "Crisp", new StringBuilder().append("message:updated: ").append(json).append("\n").append(message == null ? "Error while parsing message" : message).append(" ignoring...").toString());
        }
        return null;
    }
}
