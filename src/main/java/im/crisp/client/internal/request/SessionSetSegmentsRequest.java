/*
 * Outbound event sending a list of segment names for the session, together with an overwrite flag
 * passed through unchanged.
 */
package im.crisp.client.internal.request;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseOutboundEvent;

import java.util.List;

final public class SessionSetSegmentsRequest extends BaseOutboundEvent {
    public static final String EVENT_NAME = "session:set_segments";

    @SerializedName("segments")
    private final List<String> segments;

    @SerializedName("overwrite")
    private final boolean overwrite;

    public SessionSetSegmentsRequest(@NonNull final List<String> segments, final boolean overwrite) {
        super();
        eventName = EVENT_NAME;

        // The list is stored by reference, not copied.
        this.segments = segments;
        this.overwrite = overwrite;
    }
}
