/*
 * Inbound event with no payload fields. Its no-argument constructor only stamps the inherited
 * event name.
 */
package im.crisp.client.internal.event;

import im.crisp.client.internal.base.BaseInboundEvent;

public final class FeedbackRequestEvent extends BaseInboundEvent {
    public static final String EVENT_NAME = "session:request:feedback";

    public FeedbackRequestEvent() {
        super();
        eventName = EVENT_NAME;
    }
}
