/*
 * Inbound event named "message:acknowledge:read:send" carrying an origin, a website id and a list
 * of message fingerprints. getFingerprints exposes the fingerprint list as parsed, which stays
 * null if the payload lacks "fingerprints".
 */
package im.crisp.client.internal.event;

import im.crisp.client.internal.base.BaseInboundEvent;
import im.crisp.client.internal.data.ChatMessage;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Event used to acknowledge that messages have been read.
 */
public final class MessageAckReadEvent extends BaseInboundEvent {

    public static final String EVENT = "message:acknowledge:read:send";

    @SerializedName("origin")
    private ChatMessage.Origin origin;

    @SerializedName("website_id")
    private String websiteId;

    @SerializedName("fingerprints")
    private List<Long> fingerprints;

    /**
     * Gson creates instances; the constructor only fixes the event name.
     */
    private MessageAckReadEvent() {
        super();
        eventName = EVENT;
    }

    public final List<Long> getFingerprints() {
        return fingerprints;
    }
}
