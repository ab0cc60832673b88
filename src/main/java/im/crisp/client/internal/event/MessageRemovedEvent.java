package im.crisp.client.internal.event;

import im.crisp.client.internal.base.BaseInboundEvent;

import app.binding.OooOO0_2;

public final class MessageRemovedEvent extends BaseInboundEvent {

    public static final String EVENT = "message:removed";

    @OooOO0_2("fingerprint")
    private long fingerprint;

    public MessageRemovedEvent() {
        super();
        eventName = EVENT;
    }

    public long getFingerprint() {
        return fingerprint;
    }
}
