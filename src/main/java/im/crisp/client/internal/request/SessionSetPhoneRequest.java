package im.crisp.client.internal.request;

import androidx.annotation.NonNull;

import app.binding.Alternates;

import im.crisp.client.internal.base.BaseOutboundEvent;

final public class SessionSetPhoneRequest extends BaseOutboundEvent {
    public static final String EVENT_NAME = "session:set_phone";

    @Alternates("phone")
    private final String phone;

    /**
     * Phone is sent as given, without any format check here.
     */
    public SessionSetPhoneRequest(@NonNull final String phone) {
        super();
        eventName = EVENT_NAME;

        this.phone = phone;
    }
}
