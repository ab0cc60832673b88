/*
 * Outbound compose event carrying an excerpt and a START or STOP type, which Gson writes as
 * "start" or "stop".
 */
package im.crisp.client.internal.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseOutboundEvent;

final public class ComposeSendRequest extends BaseOutboundEvent {
    public static final String EVENT_NAME = "message:compose:send";

    @SerializedName("excerpt")
    private final String excerpt;
    @SerializedName("type")
    private final ComposeType type;

    public ComposeSendRequest(@Nullable final String excerpt, @NonNull final ComposeType type) {
        super();
        eventName = EVENT_NAME;

        // A null excerpt is sent as an empty string, so the "excerpt" key always holds a string.
        this.excerpt = excerpt == null ? "" : excerpt;
        this.type = type;
    }

    public enum ComposeType {
        @SerializedName("start")
        START,
        @SerializedName("stop")
        STOP
    }
}
