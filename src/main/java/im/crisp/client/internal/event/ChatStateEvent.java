package im.crisp.client.internal.event;

import androidx.annotation.Nullable;

import im.crisp.client.internal.base.BaseInboundEvent;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Event received with helpdesk article suggestions.
 */
public final class ChatStateEvent extends BaseInboundEvent {

    public static final String EVENT = "helpdesk:article:suggested";

    /**
     * Event id, sent as a date.
     */
    @SerializedName("id")
    private Date createdAt;

    /**
     * Helpdesk suggestions.
     */
    @SerializedName("results")
    @Nullable
    private List<String> articleIds;

    /**
     * Arguments used to search for suggestions.
     */
    @SerializedName("suggest")
    private SuggestQuery suggest;

    /**
     * Private, so instances come from JSON parsing, which fills the fields.
     */
    private ChatStateEvent() {
        super();
        eventName = EVENT;
    }

    /**
     * @return the first suggested article id, or null if there is none.
     */
    @Nullable
    public String getFirstArticleId() {
        // A missing list and an empty list both give null.
        if (articleIds != null && !articleIds.isEmpty()) {
            return articleIds.get(0);
        }
        return null;
    }

    /**
     * @return the suggested article ids.
     */
    @Nullable
    public List<String> getArticleIds() {
        // May be null when no results were parsed.
        return articleIds;
    }

    public static final class SuggestQuery {

        @SerializedName("part")
        private String part;

        @SerializedName("locale")
        private String locale;

        @SerializedName("limit")
        private int limit;

        private SuggestQuery() {
        }
    }
}
