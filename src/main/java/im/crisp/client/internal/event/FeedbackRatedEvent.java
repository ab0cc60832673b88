/*
 * Describes the inbound session:feedback:rated event. Gson fills its rating field from the
 * payload's "rating" key, and the constructor only stamps the inherited event name.
 */
package im.crisp.client.internal.event;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseInboundEvent;
import im.crisp.client.internal.model.Rating;

final public class FeedbackRatedEvent extends BaseInboundEvent {
    public static final String EVENT_NAME = "session:feedback:rated";

    @SerializedName("rating")
    private Rating rating;

    public FeedbackRatedEvent() {
        super();
        eventName = EVENT_NAME;
    }
}
