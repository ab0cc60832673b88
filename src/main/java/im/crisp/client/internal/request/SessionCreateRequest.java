/*
 * Outbound session creation event. Apart from the optional token and the website id, every field
 * comes from AppInfo or constants as field initializers run. Locales, timezone and user agent are
 * read at build time, capabilities holds the single entry "call", and the domain is "android".
 */
package im.crisp.client.internal.request;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseOutboundEvent;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.session.AppInfo;

import java.util.Collections;
import java.util.List;

final public class SessionCreateRequest extends BaseOutboundEvent {
    public static final String EVENT_NAME = "session:create";

    @SerializedName("token_id")
    private final String tokenId;

    @SerializedName("capabilities")
    private final List<String> capabilities = Collections.singletonList("call");

    @SerializedName("locales")
    private final List<String> locales = AppInfo.getLocales();

    @SerializedName("timezone")
    private final int timezone = AppInfo.getTimezone();

    @SerializedName("useragent")
    private final String useragent = AppInfo.getUserAgent();

    @SerializedName("website_domain")
    private final String websiteDomain = "android";

    @SerializedName("website_id")
    private final String websiteId;

    public SessionCreateRequest(@Nullable final String tokenId) {
        super();
        // The website id is read from the SessionStore instance during construction, so it
        // reflects what is stored when the request is built.
        websiteId = SessionStore.peekInstance().loadWebsite();
        eventName = EVENT_NAME;

        this.tokenId = tokenId;
    }
}
