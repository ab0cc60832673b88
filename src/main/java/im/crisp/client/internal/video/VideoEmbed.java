/*
 * Turns a video-embed marker into a commonmark link node. The pattern captures provider, title and
 * id from text such as ${youtube}[Title](abc123) at the start of the input. The constructor
 * resolves the provider name, and toNode builds the link and thumbnail addresses from fixed
 * provider prefixes plus the id.
 */
package im.crisp.client.internal.video;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Pattern;

import im.crisp.client.internal.image.VideoImageNode;

import org.commonmark.node.Link;
import org.commonmark.node.Node;
import org.commonmark.node.Text;

public final class VideoEmbed {
    /**
     * Groups: 1 is one of three provider names, 2 is the title (it may be empty, and being greedy
     * it runs to the last "](" that is followed by a valid id and ")"), 3 is an id of letters,
     * digits, '-' or '_'.
     */
    public static final Pattern pattern = Pattern.compile("^\\$\\{(dailymotion|vimeo|youtube)\\}\\[(.*)\\]\\(([a-zA-Z0-9\\-_]+)\\)");
    private static final String dailymotionName = "dailymotion";
    private static final String dailymotionThumbnailUrl = "https://www.dailymotion.com/thumbnail/video/";
    private static final String dailymotionVideoUrl = "https://www.dailymotion.com/video/";
    private static final String vimeoName = "vimeo";
    private static final String vimeoUrl = "https://vimeo.com/";
    private static final String youtubeName = "youtube";
    private static final String youtubeThumbnailSuffix = "/hqdefault.jpg";
    private static final String youtubeThumbnailUrl = "https://img.youtube.com/vi/";
    private static final String youtubeWatchUrl = "https://www.youtube.com/watch?v=";
    @Nullable
    private final Provider provider;
    @NonNull
    private final String title;
    @NonNull
    private final String videoId;

    public VideoEmbed(@NonNull String providerName, @NonNull String title, @NonNull String videoId) {
        this.provider = Provider.parse(providerName);
        this.title = title;
        this.videoId = videoId;
    }

    @Nullable
    private String getThumbnailUrl() {
        Provider provider = this.provider;
        // Vimeo has no thumbnail here, so it falls through to null and toNode builds a text link.
        if (provider != null) {
            switch (provider) {
                case DAILYMOTION:
                    return dailymotionThumbnailUrl + this.videoId;
                case YOUTUBE:
                    // The id goes between the YouTube thumbnail prefix and the quality suffix.
                    return youtubeThumbnailUrl + this.videoId + youtubeThumbnailSuffix;
                default:
                    break;
            }
        }
        return null;
    }

    @Nullable
    private String getNonEmptyTitle() {
        // An empty title becomes null, so toNode falls back to the video URL as the visible text.
        if (this.title.isEmpty()) {
            return null;
        }
        return this.title;
    }

    @Nullable
    private String getVideoUrl() {
        Provider provider = this.provider;
        if (provider != null) {
            switch (provider) {
                case DAILYMOTION:
                    return dailymotionVideoUrl + this.videoId;
                case YOUTUBE:
                    return youtubeWatchUrl + this.videoId;
                case VIMEO:
                    return vimeoUrl + this.videoId;
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Builds a link to the video: an image link when a thumbnail is known, a text link otherwise.
     */
    @NonNull
    public static Node toNode(@NonNull VideoEmbed videoEmbed) {
        String thumbnailUrl = videoEmbed.getThumbnailUrl();
        String videoUrl = videoEmbed.getVideoUrl();
        String nonEmptyTitle = videoEmbed.getNonEmptyTitle();
        if (nonEmptyTitle == null) {
            nonEmptyTitle = videoUrl;
        }
        // Dailymotion and YouTube take this branch: the link has no title and wraps a
        // VideoImageNode that carries the thumbnail URL and the title or fallback URL.
        if (thumbnailUrl != null) {
            Node imageLink = new Link(videoUrl, (String) null);
            imageLink.appendChild(new VideoImageNode(thumbnailUrl, nonEmptyTitle, true));
            return imageLink;
        }
        // Only Vimeo and unknown providers reach this point; the title or URL serves as both the
        // link title and its visible text.
        Node textLink = new Link(videoUrl, nonEmptyTitle);
        textLink.appendChild(new Text(nonEmptyTitle));
        return textLink;
    }

    public enum Provider {
        DAILYMOTION(VideoEmbed.dailymotionName),
        VIMEO(VideoEmbed.vimeoName),
        YOUTUBE(VideoEmbed.youtubeName);

        @NonNull
        private final String value;

        Provider(@NonNull String value) {
            this.value = value;
        }

        public static Provider parse(String value) {
            return fromValue(value);
        }

        @Nullable
        private static Provider fromValue(@NonNull String value) {
            // Exact, case-sensitive match against the lowercase names, so "YouTube" gives null.
            for (Provider provider : values()) {
                if (provider.getValue().equals(value)) {
                    return provider;
                }
            }
            return null;
        }

        @NonNull
        private String getValue() {
            return this.value;
        }
    }
}
