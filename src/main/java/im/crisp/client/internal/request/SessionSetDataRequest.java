/*
 * Outbound event sending arbitrary session data as a ready-built JsonObject, which Gson writes
 * as-is under "data" with no conversion.
 */
package im.crisp.client.internal.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseOutboundEvent;

final public class SessionSetDataRequest extends BaseOutboundEvent {
    public static final String EVENT_NAME = "session:set_data";

    @SerializedName("data")
    private final JsonObject data;

    public SessionSetDataRequest(@NonNull final JsonObject data) {
        super();
        eventName = EVENT_NAME;

        this.data = data;
    }
}
