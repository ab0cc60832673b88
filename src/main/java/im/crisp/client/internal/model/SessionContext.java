package im.crisp.client.internal.model;

import com.google.gson.annotations.SerializedName;

/**
 * Session context information data structure
 */
public final class SessionContext {
    /**
     * The only field is country, and this class offers no getter for it.
     */
    @SerializedName("country")
    private String country;
}
