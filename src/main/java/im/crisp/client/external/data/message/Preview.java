/*
 * Holds a link preview: the link, its website and title, and an EmbeddedPreview whose excerpt,
 * image and embed are each optional. Preview is created directly, while EmbeddedPreview is created
 * only through its Builder.
 */
package im.crisp.client.external.data.message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Public view of a link preview attached to a message.
 */
public final class Preview {

    private final String url, website, title;
    private final EmbeddedPreview preview;

    public Preview(@NonNull String url, @NonNull String website, @NonNull String title, @NonNull EmbeddedPreview preview) {
        this.url = url;
        this.website = website;
        this.title = title;
        this.preview = preview;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    @NonNull
    public String getWebsite() {
        return website;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public EmbeddedPreview getPreview() {
        return preview;
    }

    /**
     * Every field starts null and stays null unless its setter is called before build.
     */
    public static final class EmbeddedPreview {
        private final String excerpt, image, embed;

        private EmbeddedPreview(Builder b) {
            excerpt = b.excerpt;
            image = b.image;
            embed = b.embed;
        }

        @Nullable
        public String getExcerpt() {
            return excerpt;
        }

        @Nullable
        public String getImage() {
            return image;
        }

        @Nullable
        public String getEmbed() {
            return embed;
        }

        public static final class Builder {
            private String excerpt, image, embed;

            public Builder setExcerpt(@Nullable String excerpt) {
                this.excerpt = excerpt;
                return this;
            }

            public Builder setImage(@Nullable String image) {
                this.image = image;
                return this;
            }

            public Builder setEmbed(@Nullable String embed) {
                this.embed = embed;
                return this;
            }

            /**
             * Each build makes a new EmbeddedPreview from the values set so far, and the builder
             * can go on being used afterwards.
             */
            public EmbeddedPreview build() {
                return new EmbeddedPreview(this);
            }
        }
    }
}
