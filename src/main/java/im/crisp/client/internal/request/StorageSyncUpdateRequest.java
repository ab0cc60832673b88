/*
 * Outbound storage sync event carrying either chat messages or widget state under "data", tagged
 * by a SyncType. The private constructor is reached only through fromMessage, fromMessages and
 * fromState, each of which picks the type. fromMessage wraps one message in a one-element list and
 * delegates to fromMessages, so message data is always a list. Each request gets a ray string from
 * AppInfo based on its type.
 */
package im.crisp.client.internal.request;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseOutboundEvent;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.WidgetState;
import im.crisp.client.internal.session.AppInfo;

import java.util.Collections;
import java.util.List;

final public class StorageSyncUpdateRequest extends BaseOutboundEvent {
    public static final String EVENT_NAME = "storage:sync:update";

    public static final String KEY_TYPE = "type";
    public static final String KEY_DATA = "data";

    @SerializedName(KEY_TYPE)
    private SyncType type;
    @SerializedName("ray")
    private final String ray;
    /**
     * Declared as Object so it can hold either a message list or a WidgetState; Gson serializes it
     * by its runtime class.
     */
    @SerializedName(KEY_DATA)
    private final Object data;

    private StorageSyncUpdateRequest(@NonNull final SyncType type, @NonNull final Object data) {
        super();
        eventName = EVENT_NAME;

        this.type = type;
        this.ray = AppInfo.createRay(type);
        this.data = data;
    }


    public static StorageSyncUpdateRequest fromMessage(@NonNull final ChatMessage message) {
        final List<ChatMessage> messages = Collections.singletonList(message);
        return fromMessages(messages);
    }

    public final SyncType getType() {
        return type;
    }

    public static StorageSyncUpdateRequest fromMessages(@NonNull final List<ChatMessage> messages) {
        return new StorageSyncUpdateRequest(SyncType.MESSAGE, messages);
    }

    public static StorageSyncUpdateRequest fromState(@NonNull final WidgetState state) {
        return new StorageSyncUpdateRequest(SyncType.STATE, state);
    }

    public enum SyncType {
        @SerializedName("message")
        MESSAGE("message"),
        @SerializedName("state")
        STATE("state");

        private final String value;

        SyncType(final String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
