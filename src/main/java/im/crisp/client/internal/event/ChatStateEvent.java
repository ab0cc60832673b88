package im.crisp.client.internal.event;

import androidx.annotation.Nullable;

import im.crisp.client.internal.base.BaseInboundEvent;

import java.util.Date;
import java.util.List;

import app.binding.OooOO0_2;

/**
 * Event received with helpdesk article suggestions.
 */
public final class ChatStateEvent extends BaseInboundEvent {

    public static final String EVENT = "helpdesk:article:suggested";

    /**
     * Event id, sent as a date.
     */
    @OooOO0_2("id")
    private Date createdAt;

    /**
     * Helpdesk suggestions.
     */
    @OooOO0_2("results")
    @Nullable
    private List<String> articleIds;

    /**
     * Arguments used to search for suggestions.
     */
    @OooOO0_2("suggest")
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

        @OooOO0_2("part")
        private String part;

        @OooOO0_2("locale")
        private String locale;

        @OooOO0_2("limit")
        private int limit;

        private SuggestQuery() {
        }
    }
}
