/*
 * Builds a ChatMessage from JSON in two passes. The inherited MessageDeserializer parse produces
 * the message, and this subclass then reads six extra keys from the same object and copies them
 * onto it through setters. Each extra key is optional: a missing one yields null or false. A
 * malformed one makes the whole second pass log a warning and be skipped, while the parsed message
 * is still returned.
 */
package im.crisp.client.internal.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.internal.content.MessagePayload;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.Participant;
import im.crisp.client.internal.model.LinkPreview;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

/**
 * Deserializes a {@link ChatMessage}.
 */
public final class ChatMessageAdapter extends MessageDeserializer<ChatMessage> {

    public ChatMessageAdapter() {
        super();
        // Label placed at the start of the warning logged by the catch in deserialize, ahead of
        // the offending JSON.
        prefix = "ChatMessage";
    }

    @Override
    public ChatMessage createMessage(
            @NonNull MessagePayload content,
            long fingerprint,
            @NonNull ChatMessage.Sender from,
            boolean mark,
            @NonNull ChatMessage.Origin origin,
            @Nullable List<LinkPreview> linkPreviews,
            @NonNull Date timestamp,
            @NonNull ChatMessage.ContentType type2,
            boolean read,
            @Nullable Participant user,
            boolean last,
            boolean firstMessageStreak
    ) {
        // Passes every argument to the ChatMessage constructor unchanged and in the same order,
        // including last and firstMessageStreak.
        return new ChatMessage(
                content,
                fingerprint,
                from,
                mark,
                origin,
                linkPreviews,
                timestamp,
                type2,
                read,
                user,
                last,
                firstMessageStreak
        );
    }

    @Override
    public ChatMessage deserialize(
            JsonElement json,
            Type typeOfT,
            JsonDeserializationContext context
    ) throws JsonParseException {
        ChatMessage message = super.deserialize(json, typeOfT, context);
        // A null from the base parse ends here, so the extra keys are read only when a message
        // exists.
        if (message == null) {
            return null;
        }

        try {
            JsonObject jsonObject = json.getAsJsonObject();

            Date sendTimestamp = null;
            JsonElement sendTimestampElement =
                    jsonObject.has("sendTimestamp") ? jsonObject.get("sendTimestamp") : null;
            // An absent key and an explicit JSON null both leave sendTimestamp null. A value that
            // is an object or array makes getAsJsonPrimitive throw IllegalStateException, which
            // the catch below handles.
            if (sendTimestampElement != null && !(sendTimestampElement instanceof JsonNull)) {
                JsonPrimitive sendTimestampPrimitive = sendTimestampElement.getAsJsonPrimitive();
                // Goes through the context, so the Date adapter registered with the calling Gson
                // does the conversion. With GsonHolder's instances that is DateAdapter, which
                // turns 1700 into a Date 1700 ms after the epoch.
                sendTimestamp = context.deserialize(sendTimestampPrimitive, Date.class);
            }

            // A missing key reads as false. A key holding JSON null or a non-primitive throws
            // ClassCastException, which the catch below handles.
            boolean delivering = jsonObject.has("delivering") && jsonObject.getAsJsonPrimitive("delivering").getAsBoolean();
            // getAsBoolean on a non-boolean primitive parses its string form, so "true" gives true
            // while 1 or "yes" give false.
            boolean deliveryFailed = jsonObject.has("deliveryFailed") && jsonObject.getAsJsonPrimitive("deliveryFailed").getAsBoolean();
            boolean isFirstMessageStreak =
                    jsonObject.has("isFirstMessageStreak") && jsonObject.getAsJsonPrimitive("isFirstMessageStreak").getAsBoolean();
            boolean isLastMessageStreak =
                    jsonObject.has("isLastMessageStreak") && jsonObject.getAsJsonPrimitive("isLastMessageStreak").getAsBoolean();
            boolean displayReadMark =
                    jsonObject.has("displayReadMark") && jsonObject.getAsJsonPrimitive("displayReadMark").getAsBoolean();

            // When the key is absent or null, the send time is set equal to the message's own
            // timestamp.
            if (sendTimestamp == null) {
                sendTimestamp = message.getTimestamp();
            }
            // The setters run only after all six reads have succeeded, so a failure in any read
            // applies none of the six values rather than a partial set.
            message.setSendTimestamp(sendTimestamp);
            message.setDelivering(delivering);
            message.setDeliveryFailed(deliveryFailed);
            message.setFirstMessageStreak(isFirstMessageStreak);
            message.setLastMessageStreak(isLastMessageStreak);
            message.setDisplayReadMark(displayReadMark);

        } catch (IllegalStateException | ClassCastException | JsonParseException e) {
            // Falls back to a fixed text because an exception may carry no message.
            final String message2 =
                    e.getLocalizedMessage() == null ? "Error while parsing transient fields of message" : e.getLocalizedMessage();
            // Logs at WARN and swallows the error; the message from the base parse is still
            // returned below, without its extra fields.
            Crisp.log(Logger.Level.WARN, "Crisp", new StringBuilder().append(prefix).append(": ").append(json).append("\n").append(message2).append(" ignoring...").toString());
        }

        return message;
    }

}
