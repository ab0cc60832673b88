/*
 * Outbound event sending a batch of session events under "events". The list is kept as passed, not
 * copied, so later changes to it show up when it is serialized.
 */
package im.crisp.client.internal.request;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.external.data.SessionEvent;
import im.crisp.client.internal.base.BaseOutboundEvent;

import java.util.List;

final public class SessionEventRequest extends BaseOutboundEvent {
    public static final String EVENT_NAME = "session:event";

    @SerializedName("events")
    private final List<SessionEvent> events;

    public SessionEventRequest(@NonNull final List<SessionEvent> events) {
        super();
        eventName = EVENT_NAME;

        this.events = events;
    }
}
