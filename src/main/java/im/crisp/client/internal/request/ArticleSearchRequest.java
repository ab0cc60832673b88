/*
 * Outbound helpdesk article search, sent as visitor. The public constructor stamps the current
 * time as "id" and builds SearchParams from the query. SearchParams pairs the query with the first
 * locale that AppInfo reports, read at the moment the request is built.
 */
package im.crisp.client.internal.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseOutboundEvent;
import im.crisp.client.internal.session.AppInfo;

import java.util.Date;
import java.util.List;

final public class ArticleSearchRequest extends BaseOutboundEvent {
    public static final String EVENT_NAME = "helpdesk:article:search";

    @SerializedName("id")
    private Date timestamp;

    @SerializedName("from")
    private final String from = "visitor";

    @SerializedName("search")
    private SearchParams search;

    private ArticleSearchRequest() {
        super();
        eventName = EVENT_NAME;
    }

    public ArticleSearchRequest(@NonNull String query) {
        this();
        timestamp = new Date();
        search = new SearchParams(query);
    }

    public final static class SearchParams {

        @SerializedName("locale")
        private final String locale;

        @SerializedName("query")
        private final String query;

        private SearchParams(@Nullable final String query) {
            this.query = query;
            final List<String> locales = AppInfo.getLocales();
            // Only the first reported locale is used. An empty list yields a null locale instead
            // of failing on get(0).
            locale = locales.isEmpty() ? null : locales.get(0);
        }
    }
}
