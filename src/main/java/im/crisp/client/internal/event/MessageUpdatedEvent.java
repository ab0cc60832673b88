/*
 * Event named "message:updated" that pairs a message fingerprint with its new content. It can be
 * built from a ChatMessage or from the two values directly. The key constants match the serialized
 * field names.
 */
package im.crisp.client.internal.event;

import androidx.annotation.NonNull;

import im.crisp.client.internal.base.BaseInboundEvent;
import im.crisp.client.internal.content.MessagePayload;
import im.crisp.client.internal.data.ChatMessage;

import com.google.gson.annotations.SerializedName;

public final class MessageUpdatedEvent extends BaseInboundEvent {

    public static final String EVENT = "message:updated";
    public static final String CONTENT_KEY = "content";
    public static final String FINGERPRINT_KEY = "fingerprint";

    @SerializedName("fingerprint")
    private long fingerprint;

    @SerializedName("content")
    @NonNull
    private MessagePayload content;

    public MessageUpdatedEvent() {
        super();
        eventName = EVENT;
    }

    public static MessageUpdatedEvent fromChatMessage(@NonNull ChatMessage message) {
        // Copies only fingerprint and content; all other ChatMessage fields are dropped.
        return new MessageUpdatedEvent(message.getFingerprint(), message.getContent());
    }

    @NonNull
    public MessagePayload getContent() {
        return content;
    }

    public long getFingerprint() {
        return fingerprint;
    }

    public MessageUpdatedEvent(long fingerprint, @NonNull MessagePayload content) {
        // Calling this() first sets eventName before the payload fields are assigned.
        this();
        this.content = content;
        this.fingerprint = fingerprint;
    }
}
