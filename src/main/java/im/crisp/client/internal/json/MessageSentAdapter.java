/*
 * Parses a sent-message event through the shared MessageDeserializer logic, supplying its own
 * label and building a SentMessageEvent. The event constructor takes ten arguments, so both last
 * and firstMessageStreak are accepted by createMessage but not passed on.
 */
package im.crisp.client.internal.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.internal.content.MessagePayload;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.Participant;
import im.crisp.client.internal.event.SentMessageEvent;
import im.crisp.client.internal.model.LinkPreview;

import java.util.Date;
import java.util.List;

/**
 * Deserializes a {@link SentMessageEvent}.
 */
public final class MessageSentAdapter extends MessageDeserializer<SentMessageEvent> {

    public MessageSentAdapter() {
        super();
        // Label for this parser, playing the same role as "ChatMessage" in ChatMessageAdapter's
        // warning text.
        prefix = "message:sent";
    }

    @Override
    public SentMessageEvent createMessage(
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
        // The ten arguments keep the order used for ChatMessage; last and firstMessageStreak,
        // received above, are not forwarded.
        return new SentMessageEvent(
                content,
                fingerprint,
                from,
                mark,
                origin,
                linkPreviews,
                timestamp,
                type2,
                read,
                user
        );
    }

}
