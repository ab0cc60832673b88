/*
 * Represents a file attachment message with a name, a MIME type and a URL, and converts it to and
 * from FileContent. fromExternal parses the url and, when it is malformed, logs an error and
 * returns null. isImage compares the lowercased type with a fixed list of MIME types taken from
 * the ImageType enum, and open passes the URL to BrowserUtils.
 */
package im.crisp.client.internal.content;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.external.data.message.content.Content;
import im.crisp.client.external.data.message.content.FileContent;
import im.crisp.client.internal.utils.BrowserUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

/**
 * File structure.
 */
public final class FilePayload extends MessagePayload {

    /**
     * Built once, when the class loads, from every ImageType constant; isImage tests membership in
     * these eight strings.
     */
    private static final List<String> supportedImageTypes = Arrays.asList(
            ImageType.getMimeType(ImageType.BMP),
            ImageType.getMimeType(ImageType.XBMP),
            ImageType.getMimeType(ImageType.GIF),
            ImageType.getMimeType(ImageType.XICON),
            ImageType.getMimeType(ImageType.JPG),
            ImageType.getMimeType(ImageType.JPEG),
            ImageType.getMimeType(ImageType.PNG),
            ImageType.getMimeType(ImageType.TIFF)
    );
    /**
     * Also used by ImageType.JPEG, so the public constant and the enum value cannot drift apart.
     */
    public static final String IMAGE_JPEG = "image/jpeg";

    @SerializedName("name")
    private @NonNull String name;

    @SerializedName("type")
    private @NonNull String type;

    @SerializedName("url")
    private @NonNull URL url;

    public FilePayload(@NonNull String name, @NonNull String type, @NonNull URL url) {
        this.name = name;
        this.type = type;
        this.url = url;
    }

    /**
     * Returns null when the url does not parse, after logging at ERROR level; callers must be
     * ready for null.
     */
    public static @Nullable FilePayload fromExternal(@NonNull FileContent content) {
        URL url;
        String urlString = content.getURL();
        try {
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            Crisp.log(
                    Logger.Level.ERROR,
                    "Crisp",
                    "File message: unable to parse url " + urlString + ". Ignoring..."
            );
            return null;
        }
        return new FilePayload(content.getName(), content.getType(), url);
    }

    /**
     * Opens the file URL.
     *
     * @param context The context used to open the URL.
     */
    public void open(@NonNull Context context) {
        // The URL goes back to string form with toExternalForm before it reaches the browser
        // helper.
        BrowserUtils.openUrl(context, url.toExternalForm());
    }

    @Override
    public @NonNull Content toContent() {
        return new FileContent(name, url.toExternalForm(), type);
    }

    public @NonNull String getName() {
        return name;
    }

    public @NonNull URL getUrl() {
        return url;
    }

    public boolean isImage() {
        // The type is lowercased with Locale.ROOT, so the result does not depend on the device
        // locale. For example, "IMAGE/PNG" becomes "image/png" and matches, while "image/webp"
        // matches nothing in the list.
        return supportedImageTypes.contains(type.toLowerCase(Locale.ROOT));
    }

    public enum ImageType {
        BMP("image/bmp"),
        XBMP("image/x-bitmap"),
        GIF("image/gif"),
        XICON("image/x-icon"),
        JPG("image/jpg"),
        JPEG(FilePayload.IMAGE_JPEG),
        PNG("image/png"),
        TIFF("image/tiff");

        private final String mimeType;

        ImageType(String mimeType) {
            this.mimeType = mimeType;
        }

        /**
         * Static accessor for a constant's MIME string; the supported-type list is built from it.
         */
        public static String getMimeType(ImageType imageType) {
            return imageType.mimeType;
        }
    }
}
