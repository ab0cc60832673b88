package im.crisp.client.internal.event;

import im.crisp.client.internal.base.BaseInboundEvent;
import im.crisp.client.internal.content.AnimationPayload;

import java.util.Date;
import java.util.List;

import app.binding.OooOO0_2;

/**
 * Holds the parsed results list for a media:animation:listed event.
 */
public final class ChatErrorEvent extends BaseInboundEvent {

    public static final String EVENT = "media:animation:listed";

    /**
     * Event id, sent as a date.
     */
    @OooOO0_2("id")
    private Date createdAt;

    @OooOO0_2("results")
    private List<AnimationPayload> animations;

    private ChatErrorEvent() {
        super();
        eventName = EVENT;
    }

    /**
     * Returned as stored, without copying.
     */
    public List<AnimationPayload> getAnimations() {
        return animations;
    }
}
