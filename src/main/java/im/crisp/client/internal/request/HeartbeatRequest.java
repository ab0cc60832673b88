/*
 * Outbound keep-alive event whose fields are all fixed when the object is created. It reports an
 * "online" availability lasting 300000 ms (5 minutes) and a last-active time.
 */
package im.crisp.client.internal.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseOutboundEvent;

import java.util.Date;

final public class HeartbeatRequest extends BaseOutboundEvent {
    public final static String EVENT_NAME = "session:heartbeat";

    @SerializedName("availability")
    private final Availability availability = new Availability();

    /**
     * The time is captured when the request object is built, not when it is sent.
     */
    @SerializedName("last_active")
    private final Date lastActive = new Date();

    public HeartbeatRequest() {
        super();
        eventName = EVENT_NAME;
    }

    public final static class Availability {
        @SerializedName("time")
        private final Duration time = new Duration();

        @SerializedName("type")
        private final String type = "online";

        public final static class Duration {
            // Availability duration in milliseconds
            @SerializedName("for")
            private final long duration = 300000;
        }
    }
}
