/*
 * Abstract base for chat messages exchanged as events. It holds one immutable copy of each message
 * field under the JSON keys declared as constants. Subclasses set eventName, since this class
 * never assigns it. toChatMessage turns the event back into a ChatMessage. The subclasses'
 * fromChatMessage methods build the reverse direction.
 */
package im.crisp.client.internal.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.internal.base.BaseInboundEvent;
import im.crisp.client.internal.content.MessagePayload;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.Participant;
import im.crisp.client.internal.model.LinkPreview;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Class representing a message exchanged during a conversation.
 */
public abstract class MessageEvent extends BaseInboundEvent {

    public static final String CONTENT_KEY     = "content";
    public static final String FINGERPRINT_KEY = "fingerprint";
    public static final String FROM_KEY        = "from";
    public static final String IS_ME_KEY       = "is_me";
    public static final String ORIGIN_KEY      = "origin";
    public static final String TIMESTAMP_KEY   = "timestamp";
    public static final String TYPE_KEY        = "type";
    public static final String READ_KEY        = "read";
    public static final String USER_KEY        = "user";
    public static final String PREVIEW_KEY        = "preview";

    @SerializedName(CONTENT_KEY)
    @NonNull
    private final MessagePayload content;

    @SerializedName(FINGERPRINT_KEY)
    private final long fingerprint;

    @SerializedName(FROM_KEY)
    @NonNull
    private final ChatMessage.Sender sender;

    @SerializedName(IS_ME_KEY)
    private final boolean isMe;

    @SerializedName(ORIGIN_KEY)
    @NonNull
    private final ChatMessage.Origin origin;

    @Nullable
    @SerializedName(PREVIEW_KEY)
    private final List<LinkPreview> previews;

    @SerializedName(TIMESTAMP_KEY)
    @NonNull
    private final Date timestamp;

    @SerializedName(TYPE_KEY)
    @NonNull
    private final ChatMessage.ContentType type;

    @SerializedName(READ_KEY)
    private final boolean read;

    @Nullable
    @SerializedName(USER_KEY)
    private final Participant user;

    private final boolean isPending;

    public MessageEvent(
        @NonNull MessagePayload messagePayloadParam,
        long fingerprintParam,
        @NonNull ChatMessage.Sender senderParam,
        boolean isMeParam,
        @NonNull ChatMessage.Origin originParam,
        @Nullable List<LinkPreview> previewParam,
        @NonNull Date timestampParam,
        @NonNull ChatMessage.ContentType typeParam,
        boolean isReadParam,
        @Nullable Participant userParam
    ) {
        // Delegates with isPending false, so events built through this constructor never carry the
        // pending flag.
        this(messagePayloadParam, fingerprintParam, senderParam, isMeParam, originParam, previewParam, timestampParam, typeParam, isReadParam, userParam, false);
    }

    public final ChatMessage toChatMessage() {
        // Passes false in the slot after user and the pending flag in the last slot; the argument
        // order must match the ChatMessage constructor.
        return new ChatMessage(content, fingerprint, sender, isMe, origin, previews, timestamp, type, read, user, false, isPending);
    }


    public MessageEvent(
        @NonNull MessagePayload messagePayloadParam,
        long fingerprintParam,
        @NonNull ChatMessage.Sender senderParam,
        boolean isMeParam,
        @NonNull ChatMessage.Origin originParam,
        @Nullable List<LinkPreview> previewParam,
        @NonNull Date timestampParam,
        @NonNull ChatMessage.ContentType typeParam,
        boolean isReadParam,
        @Nullable Participant userParam,
        boolean isAutomated
    ) {
        super();
        content = messagePayloadParam;
        fingerprint = fingerprintParam;
        sender = senderParam;
        isMe = isMeParam;
        origin = originParam;
        previews = previewParam;
        timestamp = timestampParam;
        type = typeParam;
        read = isReadParam;
        user = userParam;
        isPending = isAutomated;
    }
}
