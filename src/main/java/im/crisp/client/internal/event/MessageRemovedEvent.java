/*
 * Inbound event named "message:removed" whose only payload is the fingerprint of the message it
 * concerns, 0 when absent.
 */
package im.crisp.client.internal.event;

import im.crisp.client.internal.base.BaseInboundEvent;

import com.google.gson.annotations.SerializedName;

public final class MessageRemovedEvent extends BaseInboundEvent {

    public static final String EVENT = "message:removed";

    @SerializedName("fingerprint")
    private long fingerprint;

    public MessageRemovedEvent() {
        super();
        eventName = EVENT;
    }

    public long getFingerprint() {
        return fingerprint;
    }
}
