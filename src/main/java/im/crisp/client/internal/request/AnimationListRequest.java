/*
 * Outbound request for animations matching a query, sent as visitor. The public constructor stamps
 * the current time into the "id" key and wraps the query in ListParams, whose page is fixed at 1.
 */
package im.crisp.client.internal.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseOutboundEvent;

import java.util.Date;

final public class AnimationListRequest extends BaseOutboundEvent {
    public static final String EVENT_NAME = "media:animation:list";

    @SerializedName("id")
    private Date timestamp;

    @SerializedName("from")
    private final String from = "visitor";

    @SerializedName("list")
    private ListParams list;

    private AnimationListRequest() {
        super();
        eventName = EVENT_NAME;
    }

    public AnimationListRequest(@NonNull String query) {
        this();
        timestamp = new Date();
        // An empty query is replaced by null, so "" never reaches the payload as a query value.
        list = new ListParams(query.length() > 0 ? query : null);
    }

    public final static class ListParams {

        @SerializedName("page")
        private final int page = 1;

        @SerializedName("query")
        private final String query;

        private ListParams(@Nullable final String query) {
            this.query = query;
        }
    }
}
