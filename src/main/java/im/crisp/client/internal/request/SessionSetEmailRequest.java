/*
 * Outbound event setting the session email, optionally accompanied by a verify string under
 * "verify".
 */
package im.crisp.client.internal.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseOutboundEvent;

final public class SessionSetEmailRequest extends BaseOutboundEvent {
    public static final String EVENT_NAME = "session:set_email";

    @SerializedName("email")
    private final String email;

    @SerializedName("verify")
    @Nullable
    private final String verify;

    public SessionSetEmailRequest(@NonNull final String email) {
        // Convenience form that delegates with a null verify, so only the email carries a value.
        this(email, null);
    }

    public SessionSetEmailRequest(@NonNull final String email, @Nullable final String verify) {
        super();
        eventName = EVENT_NAME;

        this.email = email;
        this.verify = verify;
    }
}
