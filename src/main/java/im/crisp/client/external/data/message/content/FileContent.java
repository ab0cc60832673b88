/*
 * Holds an attached file's name, URL and type, set once at construction and returned unchanged;
 * all three are declared non-null.
 */
package im.crisp.client.external.data.message.content;

import androidx.annotation.NonNull;

public final class FileContent extends Content {
    @NonNull
    private final String name, url, type;

    public FileContent(@NonNull String name, @NonNull String url, @NonNull String type) {
        this.name = name;
        this.url = url;
        this.type = type;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getURL() {
        return url;
    }

    @NonNull
    public String getType() {
        return type;
    }
}
