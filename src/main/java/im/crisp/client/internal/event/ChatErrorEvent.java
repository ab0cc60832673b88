/*
 * Inbound event named "media:animation:listed" whose "results" array is parsed into
 * AnimationPayload objects exposed by getAnimations, with the "id" field read as a Date.
 */
package im.crisp.client.internal.event;

import im.crisp.client.internal.base.BaseInboundEvent;
import im.crisp.client.internal.content.AnimationPayload;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class ChatErrorEvent extends BaseInboundEvent {

    public static final String EVENT = "media:animation:listed";

    /**
     * Event id, sent as a date.
     */
    @SerializedName("id")
    private Date createdAt;

    @SerializedName("results")
    private List<AnimationPayload> animations;

    /**
     * Private because Gson builds the instance; the constructor only sets eventName, so fields
     * stay null until deserialization fills them.
     */
    private ChatErrorEvent() {
        super();
        eventName = EVENT;
    }

    public List<AnimationPayload> getAnimations() {
        return animations;
    }
}
