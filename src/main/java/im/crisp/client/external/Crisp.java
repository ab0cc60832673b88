/*
 * Keeps the SDK's static state: the application context saved by configure and a fixed log level.
 * Configuration, token and session reset go to the SessionStore for the given context, while user
 * and session data go to the ChatController instance, whose boolean answers are returned
 * unchanged. The log methods filter by the level and print through android.util.Log, and the
 * onSession and onMessage hooks only log. getContext answers null until configure has run.
 */
package im.crisp.client.external;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.external.data.message.Message;
import im.crisp.client.internal.bus.ChatController;
import im.crisp.client.internal.bus.ConnectionManager;
import im.crisp.client.internal.cache.SessionStore;

/**
 * Public entry point of the chat SDK: configuration, user and session data, logging.
 */
public final class Crisp {

    private static final String TAG = "Crisp";

    /**
     * Set only by configure, and always to the application context, so this static field holds no
     * activity.
     */
    private static Context context;
    /**
     * Private and without a setter, so it stays WARN and only WARN and ERROR lines print.
     */
    private static Logger.Level logLevel = Logger.Level.WARN;

    private Crisp() {
    }

    /**
     * Sets the website the chat belongs to; a new website starts a new session.
     */
    public static void configure(@NonNull Context ctx, @NonNull String websiteId) {
        context = ctx.getApplicationContext();
        SessionStore.getInstance(context).setWebsite(websiteId);
    }

    /**
     * Ties the session to the user's token, so the user finds the same conversation again.
     */
    public static void setTokenID(@NonNull Context ctx, @Nullable String tokenId) {
        SessionStore.getInstance(ctx.getApplicationContext()).setToken(tokenId);
    }

    /**
     * Forgets the current session and its messages; the next connection creates a new one.
     */
    public static void resetChatSession(@NonNull Context ctx) {
        SessionStore.getInstance(ctx.getApplicationContext()).resetSession();
        ConnectionManager.close();
    }

    public static boolean setUserEmail(@NonNull String email) {
        return ChatController.getInstance().setUserEmail(email, null);
    }

    public static boolean setUserNickname(@NonNull String nickname) {
        return ChatController.getInstance().setUserNickname(nickname);
    }

    public static boolean setSessionString(@NonNull String key, @Nullable String value) {
        return ChatController.getInstance().setSessionString(key, value);
    }

    public static void sendPushToken(@NonNull Context ctx, @NonNull String token) {
        ChatController.getInstance().sendPushToken(ctx, token);
    }

    @Nullable
    public static Context getContext() {
        return context;
    }

    @NonNull
    public static Logger.Level getLogLevel() {
        return logLevel;
    }


    /**
     * Prints when level is at or above logLevel. The priority is Log.DEBUG plus the ordinal: DEBUG
     * gives 3, INFO 4, WARN 5 and ERROR 6, which are Android's own priorities of the same names.
     */
    public static void log(@NonNull Logger.Level level, @NonNull String tag, @NonNull String message) {
        if (logLevel.isAtLeast(level)) {
            Log.println(Log.DEBUG + level.ordinal(), tag, message);
        }
    }

    public static void log(@NonNull String tag, @NonNull Throwable e) {
        // Prints the full stack trace at ERROR, which the WARN level lets through.
        log(Logger.Level.ERROR, tag, Log.getStackTraceString(e));
    }

    /**
     * logException and logError both end in the same ERROR line and differ only in name.
     */
    public static void logException(@NonNull String tag, @NonNull Throwable e) {
        log(tag, e);
    }

    public static void logError(@NonNull String tag, @NonNull Throwable e) {
        log(tag, e);
    }

    /**
     * These DEBUG lines are dropped while the level is WARN.
     */
    public static void onSessionLoaded(@NonNull String sessionId) {
        log(Logger.Level.DEBUG, TAG, "Session loaded: " + sessionId);
    }

    public static void onMessageSent(@NonNull Message message) {
        log(Logger.Level.DEBUG, TAG, "Message sent: " + message.getFingerprint());
    }

    public static void onMessageReceived(@NonNull Message message) {
        log(Logger.Level.DEBUG, TAG, "Message received: " + message.getFingerprint());
    }
}
