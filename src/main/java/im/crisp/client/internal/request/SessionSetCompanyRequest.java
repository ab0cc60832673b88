/*
 * Outbound event attaching a Company to the session under "company". Gson serializes the object's
 * own fields, so Company's structure defines this part of the payload.
 */
package im.crisp.client.internal.request;

import androidx.annotation.NonNull;

import im.crisp.client.external.data.Company;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseOutboundEvent;

final public class SessionSetCompanyRequest extends BaseOutboundEvent {
    public static final String EVENT_NAME = "session:set_company";

    @SerializedName("company")
    private final Company company;

    public SessionSetCompanyRequest(@NonNull final Company company) {
        super();
        eventName = EVENT_NAME;

        this.company = company;
    }
}
