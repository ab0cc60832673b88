/*
 * Outbound event setting the session nickname, sent unchanged under "nickname"; no trimming or
 * length check happens here.
 */
package im.crisp.client.internal.request;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseOutboundEvent;

final public class SessionSetNicknameRequest extends BaseOutboundEvent {

    public static final String EVENT_NAME = "session:set_nickname";

    @SerializedName("nickname")
    private final String nickname;

    public SessionSetNicknameRequest(@NonNull final String nickname) {
        super();
        eventName = EVENT_NAME;

        this.nickname = nickname;
    }
}
