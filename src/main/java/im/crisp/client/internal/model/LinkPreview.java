/*
 * Holds one link preview read from JSON and converts it to the public Preview type, turning its
 * nested PreviewMedia into an EmbeddedPreview. It also tells whether the preview has an image or
 * points at a listed video host, and opens the URL in the browser.
 */
package im.crisp.client.internal.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.external.data.message.Preview;
import im.crisp.client.internal.utils.BrowserUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

/**
 * Link preview data structure
 */
public final class LinkPreview {
    /**
     * The lowercased host is compared for an exact match, so other subdomains such as
     * m.youtube.com are not treated as video hosts.
     */
    private static final List<String> VIDEO_HOSTS = Arrays.asList("youtube.com", "www.youtube.com", "dailymotion.com", "www.dailymotion.com");
    @NonNull
    @SerializedName("url")
    private URL url;
    @NonNull
    @SerializedName("title")
    private String title;
    @NonNull
    @SerializedName("website")
    private String website;
    @NonNull
    @SerializedName("preview")
    private PreviewMedia preview;
    @NonNull
    private Preview buildPreview() {
        // Copies the URL as its string form and converts the nested media. The preview must be
        // non-null here.
        return new Preview(url.toExternalForm(), website, title, PreviewMedia.toEmbedded(preview));
    }

    @Nullable
    public URL getImageUrl() {
        if (hasPreview()) {
            return PreviewMedia.getImage(preview);
        }
        return null;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public URL getUrl() {
        return url;
    }

    /**
     * Retrieves a boolean whether this preview contains a preview image or not
     *
     * @return contains an image
     */
    public boolean hasPreview() {
        // True only when the media block has an image URL. An excerpt or embed alone does not
        // count.
        return PreviewMedia.getImage(preview) != null;
    }

    /**
     * Checks whether it's a video host
     *
     * @return check result
     */
    public boolean isVideoHost() {
        return VIDEO_HOSTS.contains(url.getHost().toLowerCase(Locale.ROOT));
    }

    public void open(@NonNull Context context) {
        BrowserUtils.openUrl(context, url.toExternalForm());
    }

    @Nullable
    public static List<Preview> toPreviews(@Nullable List<LinkPreview> linkPreviews) {
        // A null list gives null, not an empty list. Otherwise there is one Preview per entry, in
        // the same order.
        if (linkPreviews == null)
            return null;
        final ArrayList<Preview> previews = new ArrayList<>(linkPreviews.size());
        for (LinkPreview linkPreview : linkPreviews) {
            previews.add(linkPreview.buildPreview());
        }
        return previews;
    }

    /**
     * Preview media data structure
     */
    public static final class PreviewMedia {
        @SerializedName("excerpt")
        @Nullable
        private String excerpt;

        @SerializedName("image")
        @Nullable
        private URL image;

        @SerializedName("embed")
        @Nullable
        private URL embed;

        private PreviewMedia() {}

        /**
         * Retrieves image url
         *
         * @return url
         */
        public static URL getImage(PreviewMedia previewMedia) {
            // Static accessor. Passing null media throws.
            return previewMedia.image;
        }

        public static Preview.EmbeddedPreview toEmbedded(PreviewMedia previewMedia) {
            return previewMedia.buildEmbedded();
        }

        @NonNull
        private Preview.EmbeddedPreview buildEmbedded() {
            // Null URLs stay null in the embedded preview rather than becoming strings.
            String imageString = image != null ? image.toExternalForm() : null;
            String embedString = embed != null ? embed.toExternalForm() : null;
            return new Preview.EmbeddedPreview.Builder().setExcerpt(excerpt).setImage(imageString).setEmbed(embedString).build();
        }
    }
}
