/*
 * Maps audio message content (a url plus a type and a duration) between AudioContent and this
 * Gson-serialized payload. fromExternal parses the url into a URL and returns null after logging
 * an error when parsing fails. toContent rebuilds AudioContent with the url written back as a
 * string.
 */
package im.crisp.client.internal.content;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.external.data.message.content.AudioContent;
import im.crisp.client.external.data.message.content.Content;

import java.net.MalformedURLException;
import java.net.URL;

import com.google.gson.annotations.SerializedName;

/**
 * Audio structure.
 */
public final class AudioPayload extends MessagePayload {

    @SerializedName("type")
    private @NonNull String type;

    @SerializedName("url")
    private @NonNull URL url;

    /**
     * Copied as given from AudioContent.getDuration and passed back unchanged; this class neither
     * checks nor converts its unit.
     */
    @SerializedName("duration")
    private int duration;

    private AudioPayload(@NonNull URL url, @NonNull String type, int duration) {
        this.type = type;
        this.url = url;
        this.duration = duration;
    }

    /**
     * A malformed url yields null and an ERROR log entry instead of an exception, so callers must
     * handle a missing payload.
     */
    public static @Nullable AudioPayload fromExternal(@NonNull AudioContent content) {
        URL url;
        String urlString = content.getUrl();
        try {
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            Crisp.log(
                    Logger.Level.ERROR,
                    "Crisp",
                    "Audio message: unable to parse url " + urlString + ". Ignoring..."
            );
            return null;
        }
        // The constructor takes url first, then type and duration, which differs from the field
        // order.
        return new AudioPayload(url, content.getType(), content.getDuration());
    }

    @Override
    public @NonNull Content toContent() {
        return new AudioContent(url.toExternalForm(), type, duration);
    }

    public int getDuration() {
        return duration;
    }

    public @NonNull URL getUrl() {
        return url;
    }
}
