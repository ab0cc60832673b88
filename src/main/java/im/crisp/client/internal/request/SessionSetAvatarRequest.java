/*
 * Outbound event setting the session avatar to the given URL, which Gson's built-in URL adapter
 * writes out as its string form.
 */
package im.crisp.client.internal.request;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseOutboundEvent;

import java.net.URL;

final public class SessionSetAvatarRequest extends BaseOutboundEvent {
    public static final String EVENT_NAME = "session:set_avatar";

    @SerializedName("avatar")
    private final URL avatar;

    public SessionSetAvatarRequest(@NonNull final URL avatar) {
        super();
        eventName = EVENT_NAME;

        this.avatar = avatar;
    }
}
