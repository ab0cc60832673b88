/*
 * Outbound message:update event that sends a new payload for the message identified by the given
 * fingerprint.
 */
package im.crisp.client.internal.request;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseOutboundEvent;
import im.crisp.client.internal.content.MessagePayload;

/**
 * Not declared final, unlike the sibling requests, so it can be subclassed.
 */
public class MessageUpdateRequest extends BaseOutboundEvent {
    public static final String EVENT_NAME = "message:update";

    @SerializedName("fingerprint")
    private final long fingerprint;
    @SerializedName("content")
    private final MessagePayload content;

    public MessageUpdateRequest(final long fingerprint, final @NonNull MessagePayload content) {
        super();
        eventName = EVENT_NAME;

        this.fingerprint = fingerprint;
        this.content = content;
    }
}
