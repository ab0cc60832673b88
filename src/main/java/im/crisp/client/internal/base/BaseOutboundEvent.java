package im.crisp.client.internal.base;

/**
 * An event sent to the server.
 */
public abstract class BaseOutboundEvent extends BaseEvent {

    /**
     * Adds nothing to BaseEvent and serves as the common base for events sent to the server.
     */
    public BaseOutboundEvent() {
    }
}
