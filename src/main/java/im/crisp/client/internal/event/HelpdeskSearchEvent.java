/*
 * Holds the server's response to a helpdesk article search, parsed by Gson from the
 * "helpdesk:article:searched" event. The nested SearchQuery echoes the query, locale and limit.
 * The nested HelpdeskRequest holds one result article. HelpdeskRequest can be passed between
 * Android components as a Parcelable. Its write and read methods must keep the same field order.
 */
package im.crisp.client.internal.event;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.internal.base.BaseInboundEvent;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Event received with the results of a helpdesk article search.
 */
public final class HelpdeskSearchEvent extends BaseInboundEvent {

    public static final String EVENT = "helpdesk:article:searched";

    @SerializedName("id")
    private Date createdAt;

    @SerializedName("search")
    private SearchQuery search;

    @SerializedName("results")
    private List<HelpdeskRequest> articles;

    /**
     * Only Gson creates this event, so the constructor sets the name and leaves the payload to
     * deserialization.
     */
    private HelpdeskSearchEvent() {
        super();
        eventName = EVENT;
    }

    @NonNull
    public String getQuery() {
        // Assumes "search" was present in the payload; SearchQuery.getQuery dereferences it
        // directly.
        return SearchQuery.getQuery(search);
    }

    /**
     * Get the helpdesk articles.
     * @return the articles found.
     */
    @NonNull
    public List<HelpdeskRequest> getArticles() {
        // Returns the deserialized list itself, so changes by the caller are visible to this
        // event.
        return articles;
    }

    public static final class SearchQuery {

        @SerializedName("query")
        private String query;

        @SerializedName("locale")
        private String locale;

        @SerializedName("limit")
        private int limit;

        private SearchQuery() {
        }

        /**
         * Static accessor used because the field is private to the nested class.
         */
        public static String getQuery(SearchQuery query) {
            return query.query;
        }
    }

    /**
     * One search result article; excerpt is only filled by Gson or by unparcelling, since the
     * public constructor does not take it.
     */
    public static final class HelpdeskRequest implements Parcelable {

        @SerializedName("slug")
        @NonNull
        private String slug;

        @SerializedName("locale")
        @NonNull
        private String locale;

        @SerializedName("title")
        @Nullable
        private String title;

        @SerializedName("category")
        @Nullable
        private String category;

        @SerializedName("excerpt")
        @Nullable
        private String excerpt;

        public HelpdeskRequest(@NonNull String slugParam, @NonNull String locParam,
                        @Nullable String titleParam, @Nullable String catParam) {
            slug = slugParam;
            locale = locParam;
            title = titleParam;
            category = catParam;
        }

        /**
         * @return the slug.
         */
        @NonNull
        public String getSlug() {
            return slug;
        }

        /**
         * @return the locale.
         */
        @NonNull
        public String getLocale() {
            return locale;
        }

        /**
         * @return the article title, or null if not set.
         */
        @Nullable
        public String getTitle() {
            return title;
        }

        /**
         * @return the article category title, or null if not set.
         */
        @Nullable
        public String getCategory() {
            return category;
        }

        /**
         * @return the article excerpt, or null if not set.
         */
        @Nullable
        public String getExcerpt() {
            return excerpt;
        }

        private HelpdeskRequest(Parcel in) {
            category = in.readString();
            excerpt = in.readString();
            String localeValue = in.readString();
            locale = (localeValue != null) ? localeValue : "en";
            String slugValue = in.readString();
            slug = (slugValue != null) ? slugValue : "";
            title = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Changing this order without changing the Parcel constructor shifts every field; for
         * example, swapping locale and slug would load a slug into the locale field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(category);
            dest.writeString(excerpt);
            dest.writeString(locale);
            dest.writeString(slug);
            dest.writeString(title);
        }

        /**
         * Required by Parcelable to rebuild instances; newArray only allocates, filled with nulls.
         */
        public static final Creator<HelpdeskRequest> CREATOR = new Creator<HelpdeskRequest>() {
            @Override
            public HelpdeskRequest createFromParcel(Parcel in) {
                return new HelpdeskRequest(in);
            }

            @Override
            public HelpdeskRequest[] newArray(int size) {
                return new HelpdeskRequest[size];
            }
        };
    }
}
