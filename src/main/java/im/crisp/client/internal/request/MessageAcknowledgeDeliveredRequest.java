/*
 * Outbound acknowledgement that one message was delivered. Its fingerprint is wrapped in a
 * one-element immutable list, and origin is always the CHAT kind's value.
 */
package im.crisp.client.internal.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseOutboundEvent;
import im.crisp.client.internal.data.ChatMessage;

import java.util.Collections;
import java.util.List;

final public class MessageAcknowledgeDeliveredRequest extends BaseOutboundEvent {
    public static final String EVENT_NAME = "message:acknowledge:delivered";

    @SerializedName("fingerprints")
    private final List<Long> fingerprints;

    @SerializedName("origin")
    private final String origin = ChatMessage.Origin.OriginKind.CHAT.getValue();

    public MessageAcknowledgeDeliveredRequest(final ChatMessage message) {
        super();
        eventName = EVENT_NAME;

        // singletonList gives the list shape that "fingerprints" carries while acknowledging a
        // single message.
        fingerprints = Collections.singletonList(message.getFingerprint());
    }
}
