/*
 * Parses a received-message event through the shared MessageDeserializer logic. It differs from
 * ChatMessageAdapter only in the label used for warnings and in the object it builds. The event
 * constructor takes one argument fewer than ChatMessage's: last is accepted by createMessage but
 * not passed on, while firstMessageStreak is.
 */
package im.crisp.client.internal.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.internal.content.MessagePayload;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.Participant;
import im.crisp.client.internal.event.ReceivedMessageEvent;
import im.crisp.client.internal.model.LinkPreview;

import java.util.Date;
import java.util.List;

/**
 * Deserializes a {@link ReceivedMessageEvent}.
 */
public final class MessageReceivedAdapter extends MessageDeserializer<ReceivedMessageEvent> {

    public MessageReceivedAdapter() {
        super();
        // Label for this parser, playing the same role as "ChatMessage" in ChatMessageAdapter's
        // warning text.
        prefix = "message:received";
    }

    @Override
    public ReceivedMessageEvent createMessage(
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
        // Argument order matches ChatMessage's constructor except that last is dropped, so its
        // value is not kept for this event type.
        return new ReceivedMessageEvent(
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
                firstMessageStreak
        );
    }

}
