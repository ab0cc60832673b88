package im.crisp.client.internal.request;

import androidx.annotation.Nullable;

import app.binding.Alternates;

import im.crisp.client.internal.base.BaseOutboundEvent;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.session.AppInfo;

import java.util.Collections;
import java.util.List;

final public class SessionCreateRequest extends BaseOutboundEvent {
    public static final String EVENT_NAME = "session:create";

    @Alternates("token_id")
    private final String tokenId;

    @Alternates("capabilities")
    private final List<String> capabilities = Collections.singletonList("call");

    /**
     * Locales, timezone and user agent are read from AppInfo when the request is built.
     */
    @Alternates("locales")
    private final List<String> locales = AppInfo.getLocales();

    @Alternates("timezone")
    private final int timezone = AppInfo.getTimezone();

    @Alternates("useragent")
    private final String useragent = AppInfo.getUserAgent();

    @Alternates("website_domain")
    private final String websiteDomain = "android";

    @Alternates("website_id")
    private final String websiteId;

    /**
     * tokenId may be null.
     */
    public SessionCreateRequest(@Nullable final String tokenId) {
        super();
        // Read at construction from the session store, which must already have an instance.
        websiteId = SessionStore.peekInstance().loadWebsite();
        eventName = EVENT_NAME;

        this.tokenId = tokenId;
    }
}
