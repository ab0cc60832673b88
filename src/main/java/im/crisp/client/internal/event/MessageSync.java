/*
 * Tracks whether the other side is composing a message, with a three-minute expiry on a START
 * state. start and stop stamp the current time and set the type. isTimedOut and getRemainingTime
 * both measure age against TIMEOUT_MS. A STOP state or a missing timestamp never times out and has
 * no remaining time.
 */
package im.crisp.client.internal.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.internal.base.BaseInboundEvent;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

/**
 * Event carrying the current compose status.
 */
public final class MessageSync extends BaseInboundEvent {

    public static final String EVENT = "message:compose:received";
    public static final int TIMEOUT_MS = 180_000; // 3 min

    @SerializedName("timestamp")
    @Nullable
    private Date timestamp;

    @SerializedName("type")
    @Nullable
    private ComposeType type;

    private MessageSync() {
        super();
        eventName = EVENT;
    }

    public enum ComposeType {
        @SerializedName("start") START,
        @SerializedName("stop") STOP
    }

    public static MessageSync start() {
        MessageSync ms = new MessageSync();
        ms.timestamp = new Date();
        ms.type = ComposeType.START;
        return ms;
    }

    public static MessageSync stop() {
        MessageSync ms = new MessageSync();
        ms.timestamp = new Date();
        ms.type = ComposeType.STOP;
        return ms;
    }

    /**
     * @return true if the compose has timed out, thus should be considered stopped.
     */
    public boolean isTimedOut() {
        long now = new Date().getTime();
        // Example: a START stamped 200000 ms ago gives 200000 >= 180000, so it counts as stopped;
        // at 179999 ms it does not.
        return (type == ComposeType.START && timestamp != null && (now - timestamp.getTime()) >= TIMEOUT_MS);
    }

    public long getRemainingTime() {
        long now = new Date().getTime();
        if (type == ComposeType.START && timestamp != null) {
            // Example: started 60000 ms ago gives 180000 - 60000 = 120000 ms left; once past the
            // timeout the result goes negative rather than being clamped to 0.
            return timestamp.getTime() + TIMEOUT_MS - now;
        }
        return 0;
    }

    @NonNull
    public ComposeType getType() {
        // A missing type is reported as STOP, so callers always get a non-null value.
        return (type != null) ? type : ComposeType.STOP;
    }
}
