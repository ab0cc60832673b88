/*
 * Inbound event whose only data is the "ray" string, which Gson reads from the payload.
 */
package im.crisp.client.internal.event;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseInboundEvent;

final public class StorageSyncUpdatedEvent extends BaseInboundEvent {
    public static final String EVENT_NAME = "storage:sync:updated";

    @NonNull
    @SerializedName("ray")
    private String ray;

    /**
     * Private, so outside code cannot call it; instances come from reflective creation such as
     * Gson deserialization, and the event name is still stamped here.
     */
    private StorageSyncUpdatedEvent() {
        super();
        eventName = EVENT_NAME;
    }
}
