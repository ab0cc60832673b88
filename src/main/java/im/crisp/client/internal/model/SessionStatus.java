/*
 * Holds when the session status began and its health. The JSON strings healthy and dead map to the
 * two Health constants.
 */
package im.crisp.client.internal.model;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

/**
 * Session status data structure
 */
public final class SessionStatus {
    @SerializedName("since")
    private Date since;
    @SerializedName("health")
    private Health health;

    public Health getHealth() {
        return health;
    }

    public Date getSince() {
        return since;
    }

    public enum Health {
        @SerializedName("healthy")
        HEALTHY,
        @SerializedName("dead")
        DEAD
    }
}
