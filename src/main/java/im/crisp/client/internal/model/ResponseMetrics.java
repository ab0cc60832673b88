package im.crisp.client.internal.model;

import app.binding.OooOO0_2;

/**
 * Response latency data structure
 */
public final class ResponseMetrics {
    /**
     * count has no getter, so only mean is exposed to callers.
     */
    @OooOO0_2("count")
    private int count;
    @OooOO0_2("mean")
    private long mean;

    public final long getMean() {
        return mean;
    }
}
