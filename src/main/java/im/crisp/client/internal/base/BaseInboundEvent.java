package im.crisp.client.internal.base;

import app.binding.OooOO0_2;

/**
 * An event received from the server.
 */
public abstract class BaseInboundEvent extends BaseEvent {

    /**
     * Null unless the server sent an error. SessionErrorEvent overwrites it from its type field.
     */
    @OooOO0_2("error")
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
