/*
 * Outbound event setting the session phone, sent unchanged under "phone"; no format check happens
 * here.
 */
package im.crisp.client.internal.request;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseOutboundEvent;

final public class SessionSetPhoneRequest extends BaseOutboundEvent {
    public static final String EVENT_NAME = "session:set_phone";

    @SerializedName("phone")
    private final String phone;

    public SessionSetPhoneRequest(@NonNull final String phone) {
        super();
        eventName = EVENT_NAME;

        this.phone = phone;
    }
}
