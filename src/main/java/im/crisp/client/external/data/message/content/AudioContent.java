/*
 * Message content for an audio clip: its url, its type and a duration held as an int, all fixed at
 * construction.
 */
package im.crisp.client.external.data.message.content;

import androidx.annotation.NonNull;

public final class AudioContent extends Content {
    @NonNull
    private final String url, type;
    private final int duration;

    public AudioContent(@NonNull String url, @NonNull String type, int duration) {
        this.url = url;
        this.type = type;
        this.duration = duration;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    @NonNull
    public String getType() {
        return type;
    }

    public int getDuration() {
        return duration;
    }
}
