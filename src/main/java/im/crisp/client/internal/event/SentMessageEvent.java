/*
 * Message event named "message:sent". It is built from the same fields as other message events
 * through the ten-argument MessageEvent constructor. That constructor fixes the pending flag to
 * false. fromChatMessage copies a ChatMessage field by field in constructor order.
 */
package im.crisp.client.internal.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.internal.content.MessagePayload;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.Participant;
import im.crisp.client.internal.model.LinkPreview;

import java.util.Date;
import java.util.List;

public final class SentMessageEvent extends MessageEvent {

    public static final String EVENT = "message:sent";

    public SentMessageEvent(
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
        super(messagePayloadParam, fingerprintParam, senderParam, isMeParam, originParam, previewParam, timestampParam, typeParam, isReadParam, userParam);
        // Needed because the MessageEvent constructors never set eventName.
        this.eventName = EVENT;
    }

    /**
     * msg.isDelivering() is not copied, so the resulting event is never pending.
     */
    public static SentMessageEvent fromChatMessage(@NonNull ChatMessage msg) {
        return new SentMessageEvent(
                msg.getContent(),
                msg.getFingerprint(),
                msg.getFrom(),
                msg.isMe(),
                msg.getOrigin(),
                msg.getPreview(),
                msg.getTimestamp(),
                msg.getType(),
                msg.isRead(),
                msg.getUser()
        );
    }
}
