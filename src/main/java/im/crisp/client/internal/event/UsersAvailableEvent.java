/*
 * Inbound event holding one boolean under "available". It is built either by Gson or directly
 * through the constructor, and the flag is exposed read-only through getAvailable.
 */
package im.crisp.client.internal.event;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseInboundEvent;

public final class UsersAvailableEvent extends BaseInboundEvent {
    public static final String EVENT_NAME = "website:users:available";

    @SerializedName("available")
    private final boolean mAvailable;

    public UsersAvailableEvent(final boolean available) {
        super();
        eventName = EVENT_NAME;
        mAvailable = available;
    }

    public boolean getAvailable() {
        return mAvailable;
    }
}
