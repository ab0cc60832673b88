/*
 * Outbound acknowledgement marking one message as pending. The message is identified by its
 * fingerprint in a one-element immutable list, with origin fixed to the CHAT kind's value.
 */
package im.crisp.client.internal.request;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseOutboundEvent;
import im.crisp.client.internal.data.ChatMessage;

import java.util.Collections;
import java.util.List;

final public class MessageAcknowledgePendingRequest extends BaseOutboundEvent {
    public static final String EVENT_NAME = "message:acknowledge:pending";

    @SerializedName("fingerprints")
    private final List<Long> fingerprints;

    @SerializedName("origin")
    private final String origin = ChatMessage.Origin.OriginKind.CHAT.getValue();

    public MessageAcknowledgePendingRequest(final @NonNull ChatMessage message) {
        super();
        eventName = EVENT_NAME;

        // Only the fingerprint is read, so the request keeps no reference to the message itself.
        fingerprints = Collections.singletonList(message.getFingerprint());
    }
}
