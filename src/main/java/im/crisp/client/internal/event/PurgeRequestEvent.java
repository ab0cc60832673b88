/*
 * Inbound event with no payload fields. The constructor just sets the inherited event name.
 */
package im.crisp.client.internal.event;

import im.crisp.client.internal.base.BaseInboundEvent;

public final class PurgeRequestEvent extends BaseInboundEvent {
    public static final String EVENT_NAME = "session:request:purge";

    public PurgeRequestEvent() {
        super();
        eventName = EVENT_NAME;
    }
}
