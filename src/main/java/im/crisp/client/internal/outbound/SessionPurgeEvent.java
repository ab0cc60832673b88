/*
 * Outbound event named session:purge whose only payload field is the website id, serialized by
 * Gson as website_id.
 */
package im.crisp.client.internal.outbound;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseOutboundEvent;

/**
 * Answers the server's purge request: the session of this website is purged.
 */
public final class SessionPurgeEvent extends BaseOutboundEvent {
    public static final String EVENT_NAME = "session:purge";

    @SerializedName("website_id")
    private final String websiteId;

    public SessionPurgeEvent(@NonNull String websiteId) {
        super();
        // The inherited event name is assigned here, after the base constructor has run.
        eventName = EVENT_NAME;
        this.websiteId = websiteId;
    }
}
