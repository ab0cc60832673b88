package im.crisp.client.external.notification;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import com.google.android.gms.tasks.Task;

import im.crisp.client.R;
import im.crisp.client.external.ChatActivity;
import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.internal.utils.DisplayUtils;
import im.crisp.client.internal.utils.PermissionManager;
import im.crisp.client.internal.cache.Preferences;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.session.ThemeUtils;

import java.util.Map;
import java.util.Objects;

/**
 * Internal API, designed to interact with Firebase API:
 * - Show notifications
 * - Create/ensure notification channels
 * - Register device with Firebase
 * - Handle notifications coming from Crisp
 * - Handle notification when opening app
 * - Show Crisp notifications
 */
public final class CrispNotificationClient {

    private static final String TITLE_KEY = "title";

    private static final String BODY_KEY = "body";

    private static final String WEBSITE_ID_KEY = "website_id";

    private static final String SESSION_ID_KEY = "session_id";

    private static final String SENDER_KEY = "sender";

    private static final  String CRISP_SENDER_VALUE = "crisp";

    private static final String DEFAULT_ICON_META_KEY = "com.google.firebase.messaging.default_notification_icon";

    private static final String DEFAULT_COLOR_META_KEY = "com.google.firebase.messaging.default_notification_color";

    private static final int CHANNEL_CREATED_FLAG = 1;


    /**
     * Callback for FCM registration token result.
     */
    public interface TokenCallback {
        void onToken(@Nullable String token);
    }

    public static boolean isFirebaseConfigured() {
        try {
            // FirebaseApp.getInstance throws IllegalStateException when no default app has been
            // initialized, which is used here as the sign that Firebase is not set up.
            FirebaseApp.getInstance();
            return true;
        } catch (IllegalStateException e) {
            Crisp.log(Logger.Level.WARN, "Crisp", "Firebase is not configured, notifications are disabled.");
            return false;
        }
    }

    /**
     * Fetches the FCM registration token of the current device.
     * The operation runs asynchronously; the callback is invoked with the token or null on failure.
     */
    public static void fetchFcmToken(@NonNull final TokenCallback callback) {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> onTokenTaskComplete(callback, task));
    }

    public static void onTokenTaskComplete(final TokenCallback callback, Task<String> task) {
        handleTokenResult(callback, task);
    }

    private static void handleTokenResult(final TokenCallback callback, Task<String> task) {
        String token = null;
        if (task.isSuccessful()) {
            token = task.getResult();
            if (token != null) {
                // The token itself is logged only at DEBUG level or above so that it does not
                // appear in ordinary logs.
                boolean verbose = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);
                Crisp.log(Logger.Level.INFO, "Crisp", "FCM registration token fetched" + (verbose ? " " + token : ""));
                callback.onToken(token);
                return;
            }
        }
        String cause = null;
        Throwable error = task.getException();
        if (error != null) {
            cause = error.getLocalizedMessage();
        }
        Crisp.log(Logger.Level.WARN, "Crisp", "FCM registration token fetch failed" + (cause != null ? " (cause: " + cause + ')' : ""));
        // The callback is always called exactly once: with the token on success, or with null when
        // the task failed or returned no token.
        callback.onToken(token);
    }

    /**
     * Do anything needed before handling notifications, like setting shared preferences.
     */
    public static void initFcm(@NonNull Context context, @NonNull String websiteId, @NonNull String websiteName) {
        Crisp.log(Logger.Level.INFO, "Crisp", "FCM init");
        // Auto-init is turned on so that Firebase Messaging creates and refreshes the registration
        // token on its own.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        ensureChannel(context, websiteId, websiteName);
    }

    /**
     * Ensures that a notification channel is created for the website.
     * Creates it if it's not created yet.
     *
     * @param context current context
     */
    private static void ensureChannel(@NonNull Context context, @NonNull String websiteId, @NonNull String websiteName) {
        // Notification channels exist only from Oreo on; older versions use the priority, sound
        // and lights set on each notification instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // No channel is needed before Oreo
            return;
        }
        Preferences pStore = Preferences.getInstance(context);
        int options = pStore.getChannelVersion(websiteId);
        // The stored options value is treated as created once it reaches CHANNEL_CREATED_FLAG (1);
        // any value below, such as an unset 0, causes the channel to be built and registered.
        if (options < CHANNEL_CREATED_FLAG) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            int importance = android.app.NotificationManager.IMPORTANCE_HIGH;
            android.app.NotificationChannel channel = new android.app.NotificationChannel(
                    context.getString(R.string.crisp_sdk_notification_channel_id, websiteId),
                    context.getString(R.string.crisp_sdk_notification_channel_name, websiteName),
                    importance
            );
            channel.setDescription(null);
            channel.enableVibration(true);
            // From Oreo on, the channel's sound overrides the sound set on the notification, so
            // both places point to the same raw resource.
            channel.setSound(
                    getSoundUri(context),
                    new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build());
            channel.setShowBadge(true);
            channel.enableLights(true);
            // The light color is captured when the channel is created, so a later change of theme
            // color has no effect on the existing channel.
            channel.setLightColor(getNotificationColor(context, websiteId));
            notificationManager.createNotificationChannel(channel);
            boolean verbose = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);
            Crisp.log(Logger.Level.INFO, "Crisp", "Notification channel created for website" + (verbose ? " " + websiteId : ""));
            // Recording the flag only after createNotificationChannel means a failure before this
            // line leaves the website unmarked, so the next init tries again. Once marked, later
            // changes to name, sound or color are never applied to the channel.
            pStore.setChannelVersion(websiteId, CHANNEL_CREATED_FLAG);
        }
    }

    /**
     * Telling whether the app is allowed to post notifications.
     *
     * @param context current context
     * @return {@code true} if notifications may be posted, {@code false} otherwise
     */
    public static boolean canPostNotifications(@NonNull Context context) {
        // Before Tiramisu, posting notifications needs no runtime permission, so the check passes
        // without asking PermissionManager.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || PermissionManager.getInstance().isPermissionGranted(context, Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * Check if a session exists in session store.
     *
     * @param context current Android context
     * @param intent  intent with payload
     * @return {@code true}, if the session still exists, {@code false} otherwise.
     */
    public static boolean isSessionExist(@NonNull Context context, @NonNull Intent intent) {
        return sessionExists(context, intent.getStringExtra(WEBSITE_ID_KEY), intent.getStringExtra(SESSION_ID_KEY));
    }

    /**
     * Check if the targeted session in the intent matches the current session.
     *
     * @param context current Android context
     * @param intent intent with payload
     * @return {@code true}, if the session is current, {@code false} otherwise.
     */
    public static boolean isCurrentSession(@NonNull Context context, @NonNull Intent intent) {
        return matchesCurrentSession(context, intent.getStringExtra(WEBSITE_ID_KEY), intent.getStringExtra(SESSION_ID_KEY));
    }

    /**
     * Check if an intent comes from a Crisp notification
     *
     * @param intent intent to check
     * @return {@code true} if intent has Crisp as its sender, {@code false} otherwise
     */
    public static boolean isCrispIntent(@NonNull Intent intent) {
        return CRISP_SENDER_VALUE.equals(intent.getStringExtra(SENDER_KEY));
    }

    /**
     * Return if a {@link RemoteMessage message} is a Crisp notification
     *
     * @param message Crisp notification message
     * @return {@code true}, if the notification has Crisp as its sender, {@code false} otherwise.
     */
    public static boolean isCrispNotification(@NonNull RemoteMessage message) {
        Map<String, String> data = message.getData();
        return CRISP_SENDER_VALUE.equals(data.get(SENDER_KEY));
    }

    /**
     * Extracts the Website identifier from a notification intent.
     *
     * @param intent intent from which to extract website id
     * @return website id extracted from the intent, or {@code null}
     */
    public static String getWebsite(@NonNull Intent intent) {
        return intent.getStringExtra(WEBSITE_ID_KEY);
    }

    /**
     * Extracts the Session identifier from a notification intent.
     *
     * @param intent intent from which to extract session id
     * @return session id extracted, or {@code null}
     */
    public static String getSessionId(@NonNull Intent intent) {
        return intent.getStringExtra(SESSION_ID_KEY);
    }

    /**
     * Opens the chatbox for the session targeted by a Crisp intent.
     * Switches website first if the session belongs to another known website.
     *
     * @param context current Android context
     * @param intent  intent with payload
     * @return {@code true} if the chatbox was opened, {@code false} otherwise
     */
    public static boolean openChatbox(@NonNull Context context, @NonNull Intent intent) {
        if (!isCrispIntent(intent)) {
            Crisp.log(Logger.Level.WARN, "Crisp", "Intent is not a Crisp one, abort chatbox opening...");
            return false;
        }
        String websiteId = intent.getStringExtra(WEBSITE_ID_KEY);
        String sessionId = intent.getStringExtra(SESSION_ID_KEY);
        boolean verbose = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);
        String sessionDescription;
        // The description is built only when both ids are present; otherwise it is null and
        // verbose logs print "null" in its place.
        if (websiteId != null && sessionId != null) {
            sessionDescription = sessionId + " (website: " + websiteId + ") ";
        } else {
            sessionDescription = null;
        }
        // The current session is checked first because it needs no reconfiguration; only a known
        // session of another website triggers Crisp.configure before the chat opens.
        if (matchesCurrentSession(context, websiteId, sessionId)) {
            Crisp.log(Logger.Level.INFO, "Crisp", "Session " + (verbose ? sessionDescription : "") + "is current, opening chatbox...");
            context.startActivity(new Intent(context, ChatActivity.class));
            return true;
        }
        if (sessionExists(context, websiteId, sessionId)) {
            Crisp.log(Logger.Level.INFO, "Crisp", "Session " + (verbose ? sessionDescription : "") + "exists, switching website and opening chatbox...");
            Crisp.configure(context, websiteId);
            context.startActivity(new Intent(context, ChatActivity.class));
            return true;
        }
        Crisp.log(Logger.Level.WARN, "Crisp", "Session " + (verbose ? sessionDescription : "") + "not found, abort chatbox opening...");
        return false;
    }

    /**
     * Handle a notification by creating an appropriate notification in the notification drawer.
     *
     * @param context context to use
     * @param message notification message to handle
     */
    public static void handleNotification(@NonNull Context context, @NonNull RemoteMessage message) {
        handleNotification(context, message, (TaskStackBuilder) null);
    }

    /**
     * Handle a notification by creating an appropriate notification in the notification drawer.
     *
     * @param context context to use
     * @param message notification message to handle
     * @param isJsEnv {@code true} to put the chat activity on top of the back stack,
     *                {@code false} to add the Crisp extras to its last intent
     */
    public static void handleNotification(@NonNull Context context, @NonNull RemoteMessage message, boolean isJsEnv) {
        handleNotification(context, message, (TaskStackBuilder) null, isJsEnv);
    }

    /**
     * Handle a notification, extracting the payload and creating an appropriate notification.
     *
     * @param context     context to use
     * @param message     notification message from Crisp
     * @param backBuilder a prepared task stack
     */
    public static void handleNotification(@NonNull Context context, @NonNull RemoteMessage message, @Nullable TaskStackBuilder backBuilder) {
        handleNotification(context, message, backBuilder, true);
    }

    /**
     * Handle a notification, extracting the payload and creating an appropriate notification.
     *
     * @param context     context to use
     * @param message     notification message from Crisp
     * @param backBuilder a prepared task stack
     * @param isJsEnv     {@code true} to put the chat activity on top of the back stack,
     *                    {@code false} to add the Crisp extras to its last intent
     */
    @SuppressLint("MissingPermission")
    public static void handleNotification(@NonNull Context context, @NonNull RemoteMessage message, @Nullable TaskStackBuilder backBuilder, boolean isJsEnv) {

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Both checks are needed: areNotificationsEnabled reflects the user's settings switch,
        // while canPostNotifications covers the runtime permission required from Tiramisu on.
        if (!notificationManager.areNotificationsEnabled() || !canPostNotifications(context)) {
            Crisp.log(Logger.Level.WARN, "Crisp", "Notifications are disabled or permission is denied");
            return;
        }

        Map<String, String> data = message.getData();
        String title = data.get(TITLE_KEY);
        String body = data.get(BODY_KEY);
        String websiteId = data.get(WEBSITE_ID_KEY);
        String sessionId = data.get(SESSION_ID_KEY);
        long timeInMs = message.getSentTime();
        // Messages for a session that does not match the one stored for that website are dropped,
        // so stale pushes for old sessions never reach the drawer. A null website id also fails
        // here, which keeps the later websiteId uses from seeing null.
        if (!sessionExists(context, websiteId, sessionId)) {
            boolean verbose = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);
            Crisp.log(Logger.Level.WARN, "Crisp", "Notification session " + (verbose ? sessionId + " (website: " + websiteId + ") " : "") + "not found, ignoring...");
            return;
        }
        String channelId = context.getString(R.string.crisp_sdk_notification_channel_id, websiteId);
        int smallIcon = getNotificationIcon(context);
        int color = getNotificationColor(context, websiteId);
        Notification notificationToBeSent = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText((hasActiveNotification(context, websiteId) ? "[…]\n" : "") + body)
                .setWhen(timeInMs)
                .setShowWhen(true)
                .setAutoCancel(true)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setContentIntent(createContentIntent(context, backBuilder, isJsEnv, websiteId, sessionId))
                .setColor(color)
                .setLights(color, 500, 2000)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                .setSound(getSoundUri(context))
                .setDefaults(Notification.DEFAULT_ALL)
                .build();
        // The website id is the notification tag and the id is always 0, so each website has at
        // most one notification in the drawer and a new message replaces the previous one.
        // hasActiveNotification relies on this same tag.
        notificationManager.notify(websiteId, 0, notificationToBeSent);
    }

    public static void sendTokenToCrisp(@NonNull Context context, @NonNull String token) {
        SessionStore sessionStore = SessionStore.getInstance(context);
        // The token is sent to Crisp only when the store reports it as changed, so the same token
        // is not sent again on each refresh.
        if (sessionStore.setNotificationToken(token)) {
            Crisp.sendPushToken(context, token);
        }
    }

    /**
     * Check whether a notification tagged with the given website identifier is currently shown.
     *
     * @param context   current Android context
     * @param websiteId website identifier used as notification tag
     * @return {@code true} if such a notification is active, {@code false} otherwise
     */
    private static boolean hasActiveNotification(@NonNull Context context, @NonNull String websiteId) {
        for (StatusBarNotification notification : NotificationManagerCompat.from(context).getActiveNotifications()) {
            if (websiteId.equals(notification.getTag())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Create a {@link TaskStackBuilder} containing a parent back-stack for the application.
     *
     * @param context current Android context
     * @return created task stack builder, or {@code null} if the app has no launch intent
     */
    @Nullable
    private static TaskStackBuilder createBackStack(@NonNull Context context) {
        TaskStackBuilder stack = TaskStackBuilder.create(context);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            stack.addNextIntent(launch);
            return stack;
        }
        return null;
    }


    /**
     * Check whether the session stored for the website matches the given one.
     *
     * @param context     current Android context
     * @param websiteId   website identifier
     * @param sessionId   session identifier
     * @return {@code true}, if the given session matches the one in local store, {@code false} otherwise.
     */
    private static boolean sessionExists(@NonNull Context context, @Nullable String websiteId, @Nullable String sessionId) {
        if (websiteId == null) {
            return false;
        }
        SessionStore sessionStore = SessionStore.getInstance(context);
        SessionJoinedEvent matchingSession = sessionStore.getSessionForWebsite(websiteId);
        String matchingSessionId = null;
        if (matchingSession != null) {
            matchingSessionId = matchingSession.getSessionId();
        }
        // When no session is stored for the website, a null session id is considered a match here,
        // so a null id passes only in that case.
        return Objects.equals(sessionId, matchingSessionId);
    }

    private static boolean matchesCurrentSession(@NonNull Context context, @Nullable String websiteId, @Nullable String sessionId) {
        SessionStore sessionStore = SessionStore.getInstance(context);
        String currentWebsiteId = sessionStore.getWebsiteId();
        String currentSessionId = null;
        SessionJoinedEvent currentSession = sessionStore.getSession();
        if (currentSession != null) {
            currentSessionId = currentSession.getSessionId();
        }
        // Both the website and the session must match; null values match only when the stored
        // value is null as well.
        return Objects.equals(websiteId, currentWebsiteId) && Objects.equals(sessionId, currentSessionId);
    }

    private static Uri getSoundUri(@NonNull Context context) {
        // An android.resource URI made of the package name and a raw resource id points the sound
        // at a file bundled in the app.
        return Uri.parse("android.resource://" + context.getApplicationContext().getPackageName() + "/" +
                DisplayUtils.getRawResourceId(context, "crisp_chat_message_receive"));
    }

    /**
     * Creates an explicit intent with {@link ChatActivity} as its target.
     * Adds the Crisp extras to the intent so that it can be identified by Crisp.
     *
     * @param context   context to use
     * @param websiteId website identifier handling notification
     * @param sessionId session identifier link to a message
     * @return a well-formed intent for Crisp to handle the user action on associated notification
     */
    @NonNull
    private static Intent createChatIntent(@NonNull Context context, @Nullable String websiteId, @Nullable String sessionId) {
        Intent intent = new Intent(context, ChatActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing ChatActivity instead of stacking a second
        // copy when the notification is tapped.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        putCrispExtras(intent, websiteId, sessionId);
        return intent;
    }

    /**
     * Retrieves the notification icon resource id from the application's manifest meta data.
     * If such an identifier is not found, then the default icon is used.
     *
     * @param context context to use
     * @return the app specific notification icon id, or {@link R.drawable#crisp_sdk_notification_icon} if none defined
     */
    @DrawableRes
    private static int getNotificationIcon(@NonNull Context context) {
        Bundle meta = getMetaData(context);
        if (meta != null) {
            // The manifest meta-data key is the one Firebase Messaging reads for its own default
            // icon, so apps that set it get the same icon for Crisp notifications.
            return meta.getInt(DEFAULT_ICON_META_KEY, R.drawable.crisp_sdk_notification_icon);
        } else {
            return R.drawable.crisp_sdk_notification_icon;
        }
    }

    /**
     * Retrieves the notification color from the application's manifest meta data.
     * If such a color is not found, then the theme color of the website is used.
     *
     * @param context   context to use
     * @param websiteId website identifier
     * @return the app specific notification color, or the website theme color if none defined
     */
    private static int getNotificationColor(@NonNull Context context, @NonNull String websiteId) {
        int meta = 0;
        Bundle metaData = getMetaData(context);
        if (metaData != null) {
            meta = metaData.getInt(DEFAULT_COLOR_META_KEY, 0);
        }
        // A meta-data value of 0 means the key is absent, since 0 is never a valid resource id; in
        // that case the website theme color is used.
        if (meta != 0) {
            // The meta-data entry holds a color resource id, not a color value, so it is resolved
            // through the resources here.
            return context.getResources().getColor(meta);
        }
        return ThemeUtils.ThemeColor.getThemeColor(context, websiteId).getRegular(context, websiteId);
    }


    /**
     * Retrieves the application's manifest meta data.
     * (icon, colors, ...)
     *
     * @param context current Android context
     * @return app's meta data, or {@code null} if it cannot be read.
     */
    @Nullable
    private static Bundle getMetaData(@NonNull Context context) {
        Bundle metaData = null;
        try {
            // A NameNotFoundException on the app's own package is ignored and yields null, which
            // makes callers fall back to the built-in defaults.
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                metaData = applicationInfo.metaData;
            }
        } catch (PackageManager.NameNotFoundException e1) {
            // Ignore the exception.
        }
        return metaData;
    }

    /**
     * Creates a pending intent for a notification click, either:
     * - pushing the chat screen on top of the back stack
     * - or adding the Crisp extras to the last intent of the back stack
     *
     * @param context     current Android context
     * @param backBuilder a prepared task stack
     * @param isJsEnv     {@code true} to push the chat screen, {@code false} to tag the last intent
     * @param websiteId   website identifier
     * @param sessionId   session identifier link to a message
     * @return pending intent of the app
     */
    @Nullable
    private static PendingIntent createContentIntent(@NonNull Context context, @Nullable TaskStackBuilder backBuilder, boolean isJsEnv, @Nullable String websiteId, @Nullable String sessionId) {
        // When no task stack is passed, one is built from the app's launch intent; if the app has
        // none, the notification has no content intent and tapping it opens nothing.
        if (backBuilder == null) {
            backBuilder = createBackStack(context);
        }
        if (backBuilder != null) {
            if (isJsEnv) {
                backBuilder.addNextIntent(createChatIntent(context, websiteId, sessionId));
            } else {
                // In the tagging mode, the last intent of the stack gets the Crisp extras so the
                // app's own activity can detect them with isCrispIntent and call openChatbox
                // itself. An empty stack (count 0 gives index -1) is left untagged.
                int lastIndex = backBuilder.getIntentCount() - 1;
                if (lastIndex >= 0) {
                    Intent last = backBuilder.editIntentAt(lastIndex);
                    if (last != null) {
                        // Tag the last intent with the Crisp extras
                        putCrispExtras(last, websiteId, sessionId);
                    }
                }
            }
        }
        if (backBuilder != null) {
            // FLAG_UPDATE_CURRENT with request code 0 means each new notification replaces the
            // extras of the earlier pending intent, so a tap always targets the latest website and
            // session. FLAG_IMMUTABLE is required for apps targeting Android 12 and later.
            return backBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return null;
    }

    /**
     * Puts the Crisp extras into an intent.
     *
     * @param intent    intent to fill with extras
     * @param websiteId website identifier
     * @param sessionId session identifier link to a message
     */
    private static void putCrispExtras(@NonNull Intent intent, @Nullable String websiteId, @Nullable String sessionId) {
        intent.putExtra(SENDER_KEY, CRISP_SENDER_VALUE);
        intent.putExtra(WEBSITE_ID_KEY, websiteId);
        intent.putExtra(SESSION_ID_KEY, sessionId);
    }

    public enum NotificationPermissionState {
        NONE,
        ASKED,
        REPLIED
    }
}
