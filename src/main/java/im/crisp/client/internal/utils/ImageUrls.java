package im.crisp.client.internal.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * ImageUrls
 *
 * Utility class providing predefined high-level URLs for Crisp image service.
 */
public final class ImageUrls {
    /**
     * Every URL built here starts from this host; getOriginalUrl uses it as well.
     */
    private static final String baseUrl = "https://image.crisp.chat";
    private static final String unknownValue = "unknown";
    private static final int defaultSize = 200;
    private static final String charsetName = StandardCharsets.UTF_8.name();

    /**
     * Utility method to get the default-sized Crisp avatar image url with a specific type and
     * avatar.
     *
     * @param type     avatar type (operator, visitor or website).
     * @param websiteId user session websiteId.
     * @param avatar Nullable user avatar url.
     *
     * @return Avatar url.
     */
    @NonNull
    public static String getAvatarUrl(@NonNull AvatarType type, @NonNull String websiteId,
                                      @Nullable String avatar) {
        return getAvatarUrl(type, websiteId, avatar, defaultSize);
    }

    /**
     * Utility method to get a Crisp avatar image url from a specific type and avatar.
     *
     * @param type      avatar type (operator, visitor or website).
     * @param websiteId user session websiteId.
     * @param avatar    Nullable user avatar url.
     * @param size User avatar size.
     *
     * @return Avatar url.
     */
    @NonNull
    public static String getAvatarUrl(@NonNull AvatarType type, @NonNull String websiteId,
                                      @Nullable String avatar, int size) {
        // The avatar parameter stays "unknown" when no avatar is given or encoding throws, so the
        // query always carries a value.
        String encodedAvatar = unknownValue;

        if (avatar != null) {
            try {
                encodedAvatar = URLEncoder.encode(avatar, charsetName);
            } catch (UnsupportedEncodingException ignore) {}
        }

        return baseUrl + "/avatar/" + AvatarType.getSourceValue(type) + "/" + websiteId + "/" + size
                + "/?avatar=" + encodedAvatar;
    }

    /**
     * Utility method to get a Crisp resized image url.
     *
     * @param url Original image url.
     * @param width New image width.
     * @param height New image height.
     *
     * @return The full resized image url.
     */
    @NonNull
    public static String getResizedUrl(@NonNull String url, int width, int height) {
        // If encoding throws, the url given is returned as it is, without the resize wrapper.
        try {
            url = baseUrl + "/process/resize/?url=" + URLEncoder.encode(url, charsetName) + "&width=" +
                    width + "&height=" + height;
        } catch (UnsupportedEncodingException ignore) {}

        return url;
    }

    /**
     * Utility method to get a Crisp original image url.
     *
     * @param url Original image url.
     *
     * @return The full original image url.
     */
    @NonNull
    public static String getOriginalUrl(@NonNull String url) {
        // Like getResizedUrl, the url is encoded; if encoding throws, it is appended as passed.
        String encodedUrl = url;

        try {
            encodedUrl = URLEncoder.encode(url, charsetName);
        } catch (UnsupportedEncodingException ignore) {}

        return baseUrl + "/process/original/?url=" + encodedUrl;
    }

    /**
     * Utility method to validate a Drawable: not a GIF and larger than 1 pixel on each side.
     *
     * @param drawable The Drawable to test.
     *
     * @return True if Drawable is valid.
     */
    public static boolean isValidDrawable(@NonNull Drawable drawable) {
        // Any GIF is rejected, and so is any side of 1 pixel or less. A drawable with no intrinsic
        // size reports -1, which also fails.
        return !(drawable instanceof GifDrawable) && drawable.getIntrinsicHeight() > 1 &&
                drawable.getIntrinsicWidth() > 1;
    }

    /**
     * Utility method to validate a Bitmap: larger than 1 pixel on each side.
     *
     * @param bitmap The Bitmap to test.
     *
     * @return True if Bitmap is valid.
     */
    public static boolean isValidBitmap(@NonNull Bitmap bitmap) {
        // A bitmap with either side of 1 pixel or less is rejected, so 2x2 is the smallest
        // accepted.
        return bitmap.getHeight() > 1 && bitmap.getWidth() > 1;
    }

    /**
     * AvatarType
     *
     * Labels the different avatar image types, each with its raw value.
     */
    public enum AvatarType {
        OPERATOR("operator"),
        VISITOR("visitor"),
        WEBSITE("website");

        private final String value;

        AvatarType(@NonNull String value) {
            this.value = value;
        }

        /**
         * Static access to the private raw value; type must not be null.
         */
        public static String getSourceValue(AvatarType type)
        {
            return type.getValue();
        }

        @NonNull
        private String getValue() {
            return value;
        }
    }
}
