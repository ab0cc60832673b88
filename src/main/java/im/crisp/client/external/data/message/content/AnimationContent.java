/*
 * Message content that points at an animation by its url and type, both fixed at construction.
 */
package im.crisp.client.external.data.message.content;

import androidx.annotation.NonNull;

public final class AnimationContent extends Content {
    @NonNull
    private final String url, type;

    public AnimationContent(@NonNull String url, @NonNull String type) {
        this.url = url;
        this.type = type;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    @NonNull
    public String getType() {
        return type;
    }
}
