/*
 * Outbound event registering a notification identifier, sent under "notification_id" exactly as
 * the constructor receives it.
 */
package im.crisp.client.internal.request;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseOutboundEvent;

final public class NotificationProviderRegisterRequest extends BaseOutboundEvent {
    public static final String EVENT_NAME = "notification:provider:register";

    @SerializedName("notification_id")
    private final String notificationId;

    public NotificationProviderRegisterRequest(final @NonNull String notificationId) {
        super();
        eventName = EVENT_NAME;

        // No format check is made; the string is forwarded unchanged.
        this.notificationId = notificationId;
    }
}
