/*
 * Outbound helpdesk article suggestion request, sent as visitor. The public constructor stamps the
 * current time as "id" and stores the query under "part" in SuggestParams. It sits alongside the
 * first locale AppInfo reports when the request is built.
 */
package im.crisp.client.internal.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseOutboundEvent;
import im.crisp.client.internal.session.AppInfo;

import java.util.Date;
import java.util.List;

final public class ArticleSuggestRequest extends BaseOutboundEvent {
    public static final String EVENT_NAME = "helpdesk:article:suggest";

    @SerializedName("id")
    private Date timestamp;

    @SerializedName("from")
    private final String from = "visitor";

    @SerializedName("suggest")
    private SuggestParams suggest;

    private ArticleSuggestRequest() {
        super();
        eventName = EVENT_NAME;
    }

    public ArticleSuggestRequest(@NonNull String query) {
        this();
        timestamp = new Date();
        suggest = new SuggestParams(query);
    }

    public final static class SuggestParams {

        @SerializedName("locale")
        private final String locale;

        @SerializedName("part")
        private final String part;

        private SuggestParams(@Nullable final String part) {
            this.part = part;
            final List<String> locales = AppInfo.getLocales();
            // Only the first locale is sent. With no locales the value is null, which avoids
            // calling get(0) on an empty list.
            locale = locales.isEmpty() ? null : locales.get(0);
        }
    }
}
