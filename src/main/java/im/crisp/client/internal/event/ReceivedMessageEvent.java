/*
 * Message event named "message:received". Its fromChatMessage builds the event from a ChatMessage
 * field by field. The ChatMessage's delivering state becomes the event's pending flag. The
 * eleven-argument constructor carries that flag through to MessageEvent.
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

public final class ReceivedMessageEvent extends MessageEvent {

    public static final String EVENT = "message:received";

    public ReceivedMessageEvent(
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
        boolean isPending
    ) {
        super(messagePayloadParam, fingerprintParam, senderParam, isMeParam, originParam, previewParam, timestampParam, typeParam, isReadParam, userParam, isPending);
        // Set after super because MessageEvent leaves eventName unassigned.
        this.eventName = EVENT;
    }

    public static ReceivedMessageEvent fromChatMessage(@NonNull ChatMessage msg) {
        // Argument order must follow the constructor exactly; isDelivering lands in the isPending
        // slot and comes back out through toChatMessage.
        return new ReceivedMessageEvent(
                msg.getContent(),
                msg.getFingerprint(),
                msg.getFrom(),
                msg.isMe(),
                msg.getOrigin(),
                msg.getPreview(),
                msg.getTimestamp(),
                msg.getType(),
                msg.isRead(),
                msg.getUser(),
                msg.isDelivering()
        );
    }
}
