/*
 * Outbound read acknowledgement that takes a caller-built list of fingerprints, so several
 * messages can be acknowledged in one event. Origin is fixed to the CHAT kind's value.
 */
package im.crisp.client.internal.request;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseOutboundEvent;
import im.crisp.client.internal.data.ChatMessage;

import java.util.List;

final public class MessageAcknowledgeReadRequest extends BaseOutboundEvent {
    public static final String EVENT_NAME = "message:acknowledge:read:received";

    @SerializedName("fingerprints")
    private final List<Long> fingerprints;

    @SerializedName("origin")
    private final String origin = ChatMessage.Origin.OriginKind.CHAT.getValue();

    public MessageAcknowledgeReadRequest(final @NonNull List<Long> fingerprints) {
        super();
        eventName = EVENT_NAME;

        // The list is stored as given, so caller changes made before serialization show up in the
        // payload.
        this.fingerprints = fingerprints;
    }
}
