/*
 * Abstract base for outbound events carrying a whole chat message: content, fingerprint, sender,
 * origin string, timestamp and content type, each serialized under its KEY_ constant. The
 * constructor only stores these values and never sets eventName, so every subclass must assign it
 * itself, as LocalMessageReceivedRequest does after calling super.
 */
package im.crisp.client.internal.request;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseOutboundEvent;
import im.crisp.client.internal.content.MessagePayload;
import im.crisp.client.internal.data.ChatMessage;

import java.util.Date;

abstract public class ChatMessageRequest extends BaseOutboundEvent {

    /**
     * Public so other code can refer to the same JSON keys these fields are written under.
     */
    public static final String KEY_CONTENT = "content";
    public static final String KEY_FINGERPRINT = "fingerprint";
    public static final String KEY_FROM = "from";
    public static final String KEY_ORIGIN = "origin";
    public static final String KEY_TIMESTAMP = "timestamp";
    public static final String KEY_TYPE = "type";

    @NonNull
    @SerializedName(KEY_CONTENT)
    private final MessagePayload content;

    @SerializedName(KEY_FINGERPRINT)
    private final long fingerprint;

    @NonNull
    @SerializedName(KEY_FROM)
    private final ChatMessage.Sender from;

    /**
     * Held as a plain string, so subclasses convert their origin object (for example via
     * getValue()) before passing it up.
     */
    @NonNull
    @SerializedName(KEY_ORIGIN)
    private final String origin;

    @NonNull
    @SerializedName(KEY_TIMESTAMP)
    private final Date timestamp;

    @NonNull
    @SerializedName(KEY_TYPE)
    private final ChatMessage.ContentType type;

    public ChatMessageRequest(@NonNull final MessagePayload content,
                       final long fingerprint,
                       @NonNull final ChatMessage.Sender from,
                       @NonNull final String origin,
                       @NonNull final Date timestamp,
                       @NonNull final ChatMessage.ContentType type
    ) {
        super();

        this.content = content;
        this.fingerprint = fingerprint;
        this.from = from;
        this.origin = origin;
        this.timestamp = timestamp;
        this.type = type;
    }

}
