/*
 * Turns one chat message JSON object into a caller-chosen type T. deserialize reads the shared
 * fields and resolves nested values through the Gson context. It then picks a payload class from
 * the message type and hands everything to the subclass's createMessage. Optional boolean flags
 * default to false, and an absent or JSON null preview stays null. Unknown types, unusable content
 * and parse errors are logged under prefix and give null instead of an exception, so one bad
 * message is dropped without failing the surrounding parse.
 */
package im.crisp.client.internal.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.internal.content.MessagePayload;
import im.crisp.client.internal.content.TextPayload;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ChatMessage.ContentType;
import im.crisp.client.internal.data.ChatMessage.Sender;
import im.crisp.client.internal.data.ChatMessage.Origin;
import im.crisp.client.internal.data.Participant;
import im.crisp.client.internal.model.LinkPreview;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

/**
 * Subclasses supply only createMessage; prefix labels every error line that deserialize logs.
 */
abstract class MessageDeserializer<T> implements JsonDeserializer {
    /**
     * Prefix for log messages.
     */
    @NonNull
    protected String prefix;

    public MessageDeserializer() {}

    /**
     * Returns null rather than a partial object. Callers must expect null for unknown types, text
     * content that is not a string, or malformed JSON.
     */
    @Override @Nullable
    public T deserialize(JsonElement json,
                         Type typeOfT,
                         JsonDeserializationContext context) throws JsonParseException {
        try {
            JsonObject jsonObject = json.getAsJsonObject();

            // The fingerprint is required. A missing key gives a null primitive, so getAsLong
            // throws NullPointerException, which the catch below turns into a logged null result.
            long fingerPrint = jsonObject.getAsJsonPrimitive("fingerprint")
                    .getAsLong();
            Sender origin = context.deserialize(jsonObject.getAsJsonPrimitive("from"), Sender.class);
            boolean fromBot = false;
            // is_me, read, removed and automated are each optional and fall back to false when the
            // key is absent.
            if (jsonObject.has("is_me")) {
                JsonPrimitive isMeField = jsonObject.getAsJsonPrimitive("is_me");
                fromBot = isMeField.getAsBoolean();
            }
            Origin messageOrigin = context.deserialize(jsonObject.getAsJsonPrimitive("origin"), Origin.class);
            List<LinkPreview> preview = null;
            // preview must be absent, JSON null or an array. Any other value fails the JsonArray
            // cast, and the catch drops the message.
            if (jsonObject.has("preview")) {
                JsonElement previewField = jsonObject.get("preview");
                if (!previewField.isJsonNull()) {
                    preview = context.deserialize((JsonArray) jsonObject.get("preview"), ChatMessage.TYPE_PREVIEW_LIST);
                }
            }
            boolean read = false;
            if (jsonObject.has("read")) {
                JsonPrimitive readField = jsonObject.getAsJsonPrimitive("read");
                read = readField.getAsBoolean();
            }
            Date timestamp = context.deserialize(jsonObject.getAsJsonPrimitive("timestamp"), Date.class);
            Participant user = context.deserialize((JsonObject) jsonObject.get("user"), Participant.class);
            boolean removed = false;
            if (jsonObject.has("removed")) {
                JsonPrimitive removedField = jsonObject.getAsJsonPrimitive("removed");
                removed = removedField.getAsBoolean();
            }
            boolean automated = false;
            if (jsonObject.has("automated")) {
                JsonPrimitive automatedField = jsonObject.getAsJsonPrimitive("automated");
                automated = automatedField.getAsBoolean();
            }
            ContentType type = context.deserialize(jsonObject.getAsJsonPrimitive("type"), ContentType.class);
            // Types missing from TYPE_TO_CLASS are rejected before content is read, so content of
            // an unmapped kind is never parsed.
            Class<?> contentClass = ContentType.TYPE_TO_CLASS.get(type);
            if (contentClass == null) {
                Crisp.log(Logger.Level.ERROR,
                    "Crisp",
                    prefix + ": type field - expected one of [text, file, animation, audio, picker, field, carousel] found " + type + ", ignoring...");
                return null;
            }
            JsonElement contentElement = jsonObject.get("content");
            MessagePayload content = null;
            // Text content is a bare JSON string: "content": "hi" becomes TextPayload("hi"). Any
            // other shape, such as {"text":"hi"}, leaves content null, and the method returns null
            // without logging. Every other type expects an object, decoded into the class mapped
            // for it.
            if (type == ContentType.TEXT) {
                if (contentElement.isJsonPrimitive()
                    && contentElement.getAsJsonPrimitive().isString()) {
                    String textContent = contentElement.getAsString();
                    content = new TextPayload(textContent);
                }
            } else {
                content = context.deserialize(contentElement.getAsJsonObject(), contentClass);
            }
            if (content != null) {
                return createMessage(content,
                    fingerPrint,
                    origin,
                    fromBot,
                    messageOrigin,
                    preview,
                    timestamp,
                    type,
                    read,
                    user,
                    removed,
                    automated);
            }
        } catch (ClassCastException | IllegalArgumentException | IllegalStateException | NullPointerException | JsonParseException e) {
            // The log line joins prefix, the raw JSON and the exception text, falling back to a
            // generic phrase when the exception has no message.
            String message = e.getLocalizedMessage();
            Crisp.log(Logger.Level.ERROR, "Crisp", new StringBuilder().append(prefix).append(": ").append(json).append("\n").append(message == null ? "Error while parsing message" : message).append(" ignoring...").toString());
        }
        return null;
    }

    /**
     * Builds the final object. It is called only after content was parsed to a non-null payload
     * and every flag has been defaulted.
     */
    abstract public T createMessage(@NonNull MessagePayload content,
                                    long fingerprint,
                                    @NonNull Sender origin,
                                    boolean fromBot,
                                    @NonNull Origin messageOrigin,
                                    @Nullable List<LinkPreview> preview,
                                    @NonNull Date timestamp,
                                    @NonNull ContentType type,
                                    boolean read,
                                    @Nullable Participant user,
                                    boolean removed,
                                    boolean automated);
}
