/*
 * Outbound event unregistering a notification identifier, sent under "notification_id" exactly as
 * the constructor receives it.
 */
package im.crisp.client.internal.request;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseOutboundEvent;

final public class NotificationProviderUnregisterRequest extends BaseOutboundEvent {
    public static final String EVENT_NAME = "notification:provider:unregister";

    @SerializedName("notification_id")
    private final String notificationId;

    public NotificationProviderUnregisterRequest(final @NonNull String notificationId) {
        super();
        eventName = EVENT_NAME;

        // No format check is made; the string is forwarded unchanged.
        this.notificationId = notificationId;
    }
}
