package im.crisp.client.internal.cache;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * Android SharedPreferences wrapper for SDK internal data
 */
public final class Preferences {
    /**
     * The preference file is named after this class.
     */
    private static final String PREFS_NAME = Preferences.class.getName();
    /**
     * Per-channel key. For example, channel "chat" gives this prefix followed by "chat".
     */
    private static final String CHANNEL_VERSION_PREFIX =
            Preferences.class.getName() + ".NOTIFICATION_CHANNEL_VERSION_PREFERENCE_";
    private static Preferences instance;

    @NonNull
    private final SharedPreferences prefs;

    private Preferences(@NonNull Context context) {
        // Mode 0 is MODE_PRIVATE.
        this.prefs = context.getSharedPreferences(PREFS_NAME, 0);
    }

    @NonNull
    public static Preferences getInstance(@NonNull Context context) {
        // The first caller's context creates the instance, and contexts passed later are ignored.
        if (instance == null) {
            instance = new Preferences(context);
        }
        return instance;
    }

    /**
     * Retrieves notification channel version
     *
     * @param channelId channel id
     * @return version
     */
    public int getChannelVersion(@NonNull String channelId) {
        // Returns 0 when no version was ever stored for this channel.
        return prefs.getInt(CHANNEL_VERSION_PREFIX + channelId, 0);
    }

    /**
     * Stores notification channel version
     *
     * @param channelId channel id
     * @param version   version
     */
    public void setChannelVersion(@NonNull String channelId, int version) {
        // apply() writes to disk asynchronously. The new value is readable from prefs at once.
        prefs.edit().putInt(CHANNEL_VERSION_PREFIX + channelId, version).apply();
    }
}
