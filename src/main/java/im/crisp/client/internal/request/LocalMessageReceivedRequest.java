/*
 * Outbound event that re-emits a ChatMessage as message:received:local, adding the optional
 * participant under "user". fromMessage is the only way to build it: it copies each field of the
 * message. The private constructor then turns the origin object into its string value and hands
 * everything else to ChatMessageRequest.
 */
package im.crisp.client.internal.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.content.MessagePayload;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.Participant;

import java.util.Date;

final public class LocalMessageReceivedRequest extends ChatMessageRequest {
    public static final String EVENT_NAME = "message:received:local";

    public static final String KEY_USER = "user";

    /**
     * Null when the message has no participant attached.
     */
    @Nullable
    @SerializedName(KEY_USER)
    private final Participant user;

    private LocalMessageReceivedRequest(@NonNull final MessagePayload content,
                                        final long fingerprint,
                                        @NonNull final ChatMessage.Sender from,
                                        @NonNull final ChatMessage.Origin origin,
                                        @NonNull final Date timestamp,
                                        @NonNull final ChatMessage.ContentType type,
                                        @Nullable final Participant user) {
        super(content, fingerprint, from, origin.getValue(), timestamp, type);

        this.user = user;
        // ChatMessageRequest sets no event name, so this assignment is what labels the event.
        eventName = EVENT_NAME;
    }

    public static LocalMessageReceivedRequest fromMessage(@NonNull final ChatMessage message) {
        return new LocalMessageReceivedRequest(
                message.getContent(),
                message.getFingerprint(),
                message.getFrom(),
                message.getOrigin(),
                message.getTimestamp(),
                message.getType(),
                message.getUser()
        );
    }
}
