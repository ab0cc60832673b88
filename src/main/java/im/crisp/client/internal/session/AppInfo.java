/*
 * Static helpers that read device and app facts for server requests and prompts: locales, time
 * zone offset, user agent, app label and file provider authority. It also builds request
 * identifiers and checks whether a message is local-only. None of them keeps state, and each call
 * reads the current values.
 */
package im.crisp.client.internal.session;

import android.content.Context;

import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.request.StorageSyncUpdateRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

/**
 * What the SDK tells the server about the device: locales, time zone, user agent.
 */
public final class AppInfo {

    private AppInfo() {
    }

    /**
     * @return the device's locales as language tags, preferred first
     */
    @NonNull
    public static List<String> getLocales() {
        LocaleList locales = LocaleList.getDefault();
        // Keeps the LocaleList's order, so the user's first choice stays first.
        List<String> tags = new ArrayList<>(locales.size());
        for (int i = 0; i < locales.size(); i++) {
            tags.add(locales.get(i).toLanguageTag());
        }
        return tags;
    }

    /**
     * @return minutes to add to local time to get UTC (positive west of Greenwich)
     */
    public static int getTimezone() {
        // The offset is taken at the current instant, so daylight saving is included. For example,
        // UTC+2 gives an offset of 7,200,000 ms, which is negated and divided to give -120.
        return -TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
    }

    @NonNull
    public static String getUserAgent() {
        return "Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * @return the prelude request's query value: the request time, so no cache answers it
     */
    @NonNull
    public static String getPreludeQuery() {
        return Long.toString(System.currentTimeMillis());
    }

    /**
     * @return a fresh identifier of one storage sync update
     */
    @NonNull
    public static String createRay(@NonNull StorageSyncUpdateRequest.SyncType type) {
        // The type's value prefixes a random UUID, so the ray shows which kind of sync it belongs
        // to.
        return type.getValue() + ":" + UUID.randomUUID();
    }

    /**
     * @return the host app's label, named in the permission prompts
     */
    @NonNull
    public static String getAppName(@NonNull Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * @return the authority of the file provider that hands the camera the photo's file
     */
    @NonNull
    public static String getFileProviderAuthority(@NonNull Context context) {
        // Built from the host's package name, so each app embedding the SDK gets its own
        // authority.
        return context.getPackageName() + ".crisp.fileprovider";
    }

    public static long toEpochMillis(@NonNull Date date) {
        return date.getTime();
    }

    /**
     * The SDK's own prompts (welcome, contact, typing, game, feedback) carry negative fingerprints;
     * they are shown but never sent.
     */
    public static boolean isIgnored(@NonNull ChatMessage message) {
        return message.getFingerprint() < 0;
    }
}
