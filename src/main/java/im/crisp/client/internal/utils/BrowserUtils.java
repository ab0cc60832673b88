/*
 * Opens a URL with an ACTION_VIEW intent in whatever app handles it.
 */
package im.crisp.client.internal.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * Opens links of the chat (files, previews, contact channels) in the browser.
 */
public final class BrowserUtils {

    private BrowserUtils() {
    }

    public static void openUrl(@NonNull Context context, @NonNull String url) {
        // NEW_TASK lets a non-activity context, such as the application, start the activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A missing handler app is swallowed, so the link silently does nothing.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
