package im.crisp.client.internal.request;

import androidx.annotation.NonNull;

import com.google.gson.OooOOOO_2;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseOutboundEvent;

final public class SessionSetDataRequest extends BaseOutboundEvent {
    public static final String EVENT_NAME = "session:set_data";

    @SerializedName("data")
    private final OooOOOO_2 data;

    /**
     * The data object is sent as given under "data"; it must not be null.
     */
    public SessionSetDataRequest(@NonNull final OooOOOO_2 data) {
        super();
        eventName = EVENT_NAME;

        this.data = data;
    }
}
