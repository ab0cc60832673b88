package im.crisp.client.internal.request;

import androidx.annotation.NonNull;

import app.binding.Alternates;

import im.crisp.client.internal.base.BaseOutboundEvent;

final public class SessionSetNicknameRequest extends BaseOutboundEvent {

    public static final String EVENT_NAME = "session:set_nickname";

    @Alternates("nickname")
    private final String nickname;

    /**
     * Nickname is sent exactly as given, with no trimming or checks here.
     */
    public SessionSetNicknameRequest(@NonNull final String nickname) {
        super();
        eventName = EVENT_NAME;

        this.nickname = nickname;
    }
}
