/*
 * Inbound event named "session:error" carrying an error type and a value.
 */
package im.crisp.client.internal.event;

import im.crisp.client.internal.base.BaseInboundEvent;

import com.google.gson.annotations.SerializedName;

public final class SessionErrorEvent extends BaseInboundEvent {
    public static final String EVENT = "session:error";

    @SerializedName("type")
    private String errorType;

    @SerializedName("value")
    private String value;

    public SessionErrorEvent() {
        super();
        eventName = EVENT;
    }

    @Override
    public String getError() {
        // Overwrites the inherited error field with the "type" value on every call, so any server
        // "error" field is replaced; the "value" field is not exposed.
        error = errorType;
        return error;
    }
}
