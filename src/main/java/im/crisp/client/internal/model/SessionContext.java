package im.crisp.client.internal.model;

import app.binding.OooOO0_2;

/**
 * Session context information data structure
 */
public final class SessionContext {
    /**
     * The only field is country, and this class offers no getter for it.
     */
    @OooOO0_2("country")
    private String country;
}
