package im.crisp.client.internal.base;

import com.google.gson.annotations.SerializedName;

/**
 * An event received from the server.
 */
public abstract class BaseInboundEvent extends BaseEvent {

    /**
     * Null unless the server sent an error. SessionErrorEvent overwrites it from its type field.
     */
    @SerializedName("error")
    protected String error;

    public BaseInboundEvent() {
    }

    /**
     * @return Error message as received from the server if any.
     */
    public String getError() {
        return error;
    }
}
