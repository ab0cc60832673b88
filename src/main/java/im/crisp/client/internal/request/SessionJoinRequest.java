/*
 * Outbound event joining an existing session by id. Besides the id it sends fixed settings: expire
 * 300000, storage and sync enabled, and an empty capability list. Locales, timezone and user agent
 * are read from AppInfo when the request is built.
 */
package im.crisp.client.internal.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseOutboundEvent;
import im.crisp.client.internal.session.AppInfo;

import java.util.Collections;
import java.util.List;

final public class SessionJoinRequest extends BaseOutboundEvent {
    public static final String EVENT_NAME = "session:join";

    @SerializedName("session_id")
    private final String sessionId;

    @SerializedName("expire")
    private final int expire = 300000;

    @SerializedName("locales")
    private final List<String> locales = AppInfo.getLocales();

    @SerializedName("storage")
    private final boolean storage = true;

    @SerializedName("sync")
    private final boolean sync = true;

    @SerializedName("timezone")
    private final int timezone = AppInfo.getTimezone();

    @SerializedName("useragent")
    private final String useragent = AppInfo.getUserAgent();

    /**
     * Empty here, whereas SessionCreateRequest sends "call".
     */
    @SerializedName("capabilities")
    private final List<String> capabilities = Collections.emptyList();

    public SessionJoinRequest(final String sessionId) {
        super();
        eventName = EVENT_NAME;

        this.sessionId = sessionId;
    }
}
