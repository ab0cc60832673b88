/*
 * Converts animation message content between the public AnimationContent form and this
 * Gson-serialized payload, where the url is held as a parsed URL. fromExternal parses the url
 * string and, when it is malformed, logs an error and yields null. toContent turns the URL back
 * into a string with toExternalForm.
 */
package im.crisp.client.internal.content;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.external.data.message.content.AnimationContent;
import im.crisp.client.external.data.message.content.Content;

import java.net.MalformedURLException;
import java.net.URL;

import com.google.gson.annotations.SerializedName;

/**
 * Animation structure.
 */
public final class AnimationPayload extends MessagePayload {

    @SerializedName("type")
    private @NonNull String type;

    @SerializedName("url")
    private @Nullable URL url;

    private AnimationPayload(@NonNull String type, @NonNull URL url) {
        this.type = type;
        this.url = url;
    }

    /**
     * Returns null instead of throwing, so a url that does not parse drops the animation rather
     * than failing the caller; the type string is copied unchanged.
     */
    public static @Nullable AnimationPayload fromExternal(@NonNull AnimationContent content) {
        URL url;
        String urlString = content.getUrl();
        try {
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            Crisp.log(
                    Logger.Level.ERROR,
                    "Crisp",
                    "Animation message: unable to parse url " + urlString + ". Ignoring..."
            );
            return null;
        }
        return new AnimationPayload(content.getType(), url);
    }

    @Override
    public @Nullable Content toContent() {
        // The field can be null when Gson fills the object from JSON without a url, and no content
        // is produced in that case.
        if (url == null) {
            return null;
        }

        return new AnimationContent(url.toExternalForm(), type);
    }

    public @NonNull String getType() {
        return type;
    }

    public @Nullable URL getUrl() {
        return url;
    }
}
