/*
 * Inbound event named "session:created" whose payload carries the new session id under
 * "session_id".
 */
package im.crisp.client.internal.event;

import im.crisp.client.internal.base.BaseInboundEvent;

import com.google.gson.annotations.SerializedName;

public final class SessionCreatedEvent extends BaseInboundEvent {
    public static final String EVENT = "session:created";

    @SerializedName("session_id")
    private String sessionId;

    public SessionCreatedEvent() {
        super();
        this.eventName = EVENT;
    }

    public final String getSessionId() {
        return this.sessionId;
    }
}
