package im.crisp.client.internal.model;

import java.util.Date;

import app.binding.OooOO0_2;

/**
 * Session status data structure
 */
public final class SessionStatus {
    @OooOO0_2("since")
    private Date since;
    @OooOO0_2("health")
    private Health health;

    public Health getHealth() {
        return health;
    }

    public Date getSince() {
        return since;
    }

    /**
     * Only two states exist. since and health stay null when the data lacks them.
     */
    public enum Health {
        @OooOO0_2("healthy")
        HEALTHY,
        @OooOO0_2("dead")
        DEAD
    }
}
