/*
 * Holds response latency figures read from JSON. Only the mean has a getter; the count is kept
 * without one.
 */
package im.crisp.client.internal.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response latency data structure
 */
public final class ResponseMetrics {
    @SerializedName("count")
    private int count;
    @SerializedName("mean")
    private long mean;

    public final long getMean() {
        return mean;
    }
}
