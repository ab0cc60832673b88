package im.crisp.client.internal.cache;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonParseException;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.external.notification.CrispNotificationClient.NotificationPermissionState;
import im.crisp.client.internal.bus.ChatController;
import im.crisp.client.internal.content.FilePayload;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.Participant;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.network.events.outbound.BucketUrlUploadGenerateEvent;
import im.crisp.client.internal.session.AppInfo;
import im.crisp.client.internal.session.DateFormatter;
import im.crisp.client.internal.session.SafeObjectInputStream;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;
import java.util.TreeMap;

import com.jakewharton.disklrucache.DiskLruCache;

/**
 * Disk cache based storage for website, settings, session, tokens and messages
 */
public final class SessionStore {

    // region Fields
    // =================================================================================================================

    private static final String CACHE_PATH = "/im.crisp.client/cache/data";
    /**
     * Keys are a prefix, this separator and a suffix. For example, the session for website "AbC"
     * is stored under "session_abc".
     */
    private static final char KEY_SEPARATOR = '_';
    private static final int MAX_UPLOAD_SIZE = 10 * (1024 * 1024); // 10MB
    private static final int VALUES_PER_ENTRY = 2;
    private static final String WEBSITE_KEY = "website";
    private static final String SETTINGS_KEY = "settings";
    private static final String SESSION_KEY = "session";
    private static final String TOKEN_KEY = "token";
    private static final String NOTIFICATION_ENABLED_KEY = "notification_enabled";
    private static final String NOTIFICATION_STATUS_KEY = "notification_status";
    private static final String NOTIFICATION_TOKEN_KEY = "notification_token";
    private static final String MESSAGES_KEY = "messages";
    private static final String MESSAGES_PENDING_KEY = "messages_pending";
    private static final String MESSAGE_KEY = "message";
    private static final String UPLOAD_KEY = "upload";
    private static SessionStore instance;
    private DiskLruCache diskCache;

    private String website;
    /**
     * website lower-cased with Locale.ROOT. Every per-website key uses it, so keys depend neither
     * on the case the website was given in nor on the device locale. Under a Turkish locale, "I"
     * would lower-case to a dotless i.
     */
    private String normalizedWebsite;
    /**
     * null means not loaded or not stored. Loaders treat null as a cache miss and re-read the disk
     * on each non-forced call.
     */
    private Boolean notificationEnabled;
    private NotificationPermissionState notificationStatus;
    private SessionJoinedEvent session;
    private SettingsEvent settings;
    private String notificationToken;
    private String token;
    /**
     * messages.get(i) belongs to messageIds.get(i). Every mutation keeps the two lists
     * index-aligned, and getCachedMessage, replaceMessage and deleteMessage rely on it.
     */
    private ArrayList<ChatMessage> messages;
    /**
     * Index-aligned with pendingMessageIds in the same way; updateMessageState removes from both
     * at one index.
     */
    private ArrayList<ChatMessage> pendingMessages;
    /**
     * Fingerprints in date order, mirrored on disk under messages_<sessionId>.
     */
    private ArrayList<Long> messageIds;
    /**
     * Mirrored on disk under messages_pending_<sessionId>.
     */
    private ArrayList<Long> pendingMessageIds;
    /**
     * Id of the single pending upload. It lives only in memory, so a new instance starts with
     * none.
     */
    private String uploadId = null;

    // endregion
    // =================================================================================================================


    // region Constructor
    // =================================================================================================================

    /**
     * Constructor
     *
     * @param context Context
     */
    private SessionStore(@NonNull Context context) {
        final File cacheDir = context.getCacheDir();
        try {
            final String cacheDirCanonicalPath = cacheDir.getCanonicalPath();
            final String cachePath = cacheDirCanonicalPath + CACHE_PATH;
            final File dir = new File(cachePath);

            diskCache = DiskLruCache.open(dir, 1, 1, Long.MAX_VALUE);

            // With no stored website, the settings under the bare settings key supply one.
            // applySettings reaches loadAll through setWebsite, so returning here avoids loading
            // everything twice.
            final String storedWebsite = loadWebsite();
            if (storedWebsite == null) {
                SettingsEvent stored = getStoredSettings();
                if (stored != null) {
                    applySettings(stored);
                    return;
                }
            }

            // Reached with a known website, or with normalizedWebsite still null when neither
            // website nor bare settings exist. String concatenation then builds per-website keys
            // ending in "null".
            loadAll();
        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
        }
    }

    // endregion
    // =================================================================================================================


    // region Private methods
    // =========================================================================================================================

    /**
     * Load all data from cache
     */
    private void loadAll() {
        // These entries are keyed by website or are global, so they load before any session is
        // known.
        loadNotificationEnabled(true);

        loadNotificationToken(true);
        loadSettings(true);
        loadToken(true);

        // The session must be loaded before the notification status and message ids, whose keys
        // contain its session id.
        final SessionJoinedEvent session = loadSession(true);

        if (session != null) {
            loadNotificationStatus(true);
            loadMessageIds(true);
        } else {
            // Without a session, per-session state is set to empty lists rather than null, so
            // containsMessage, isPendingMessage and clearAllMessages can still run.
            notificationStatus = null;
            messageIds = new ArrayList<>(0);
            messages = new ArrayList<>(0);
            pendingMessageIds = new ArrayList<>(0);
            pendingMessages = new ArrayList<>(0);
        }

        // uploadId lives only in memory. On a new instance it is null and this returns at once; on
        // a website switch it removes the previous pending upload entry.
        clearUpload();
    }

    /**
     * Write website in cache
     *
     * @param website website to write
     * @return Whether the operation has been successful
     */
    private boolean writeWebsite(@NonNull String website) {
        try {
            final String prefixedKey = WEBSITE_KEY;
            final DiskLruCache.Editor editor = diskCache.edit(prefixedKey);
            // edit returns null while another edit of this key is in progress, and nothing is
            // written then.
            if (editor == null) {
                return false;
            }

            // The stream is closed before commit so all serialized bytes reach the editor's output
            // before the entry is published.
            final ObjectOutputStream oos = new ObjectOutputStream(editor.newOutputStream(0));
            oos.writeObject(website);
            oos.close();
            editor.commit();

        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
            return false;
        }

        return true;
    }

    /**
     * Reset notification status in cache
     *
     * @return Whether the operation has been successful
     */
    private boolean clearNotificationStatus() {
        // A null status in memory is taken to mean nothing is stored. Otherwise session must be
        // non-null, because the key uses its id.
        if (notificationStatus == null) {
            return true;
        }

        try {
            final String sessionId = session.getSessionId();
            final String prefixedKey = NOTIFICATION_STATUS_KEY + KEY_SEPARATOR + sessionId;

            boolean done = diskCache.remove(prefixedKey);
            if (done == false) {
                final boolean isTraceEnabled = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);
                final String message = "An unknown error occurred while trying to clear notifications "
                        + "permissions of session " + ((isTraceEnabled) ? (sessionId + " ") : "")
                        + "for website" + ((isTraceEnabled) ? (" " + normalizedWebsite) : "");
                Crisp.log(Logger.Level.ERROR, "Crisp", message);
                return false;
            }
            notificationStatus = null;
        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
            return false;
        }

        return true;
    }

    /**
     * Load notification status from cache
     *
     * @param force Whether to force reloading site from cache
     */
    @NonNull
    private synchronized NotificationPermissionState loadNotificationStatus(boolean force) {
        // Absence is remembered as null, so non-forced reads go back to disk each time until a
        // status is stored.
        if (notificationStatus == null || force) {
            try {
                final String prefixedKey = NOTIFICATION_STATUS_KEY + KEY_SEPARATOR + session.getSessionId();
                final DiskLruCache.Snapshot snapshot = diskCache.get(prefixedKey);
                if (snapshot == null) {
                    notificationStatus = null;
                } else {
                    final ObjectInputStream ois = new ObjectInputStream(snapshot.getInputStream(0));
                    notificationStatus = (NotificationPermissionState) ois.readObject();
                }
            } catch (IOException | ClassNotFoundException exception) {
                notificationStatus = null;
                Crisp.logException("Crisp", exception);
            }
        }

        // Absent or unreadable status is reported as NONE, never as null.
        return (notificationStatus != null) ? notificationStatus : NotificationPermissionState.NONE;
    }

    /**
     * Save notification status in cache
     *
     * @param status Status of notification
     * @return Whether the operation has been successful
     */
    private boolean writeNotificationStatus(@NonNull NotificationPermissionState status) {
        try {
            final String prefixedKey = NOTIFICATION_STATUS_KEY + KEY_SEPARATOR + session.getSessionId();
            final DiskLruCache.Editor editor = diskCache.edit(prefixedKey);
            if (editor == null) {
                return false;
            }

            final ObjectOutputStream oos = new ObjectOutputStream(editor.newOutputStream(0));
            oos.writeObject(status);
            oos.close();
            editor.commit();

        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
            return false;
        }

        return true;
    }

    /**
     * Write enabled flag in cache
     *
     * @return Whether the operation has been successful
     */
    private boolean writeNotificationEnabled(boolean enabled) {
        final boolean isTraceEnabled = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);
        final String enabledText = (enabled) ? "enable" : "disable";
        try {
            // The enabled flag is stored per website, unlike the notification token, which has one
            // global key.
            final String prefixedKey = NOTIFICATION_ENABLED_KEY + KEY_SEPARATOR + this.normalizedWebsite;
            final DiskLruCache.Editor editor = diskCache.edit(prefixedKey);
            if (editor == null) {
                final String message = "Unable to " + enabledText + " notifications for website"
                        + ((isTraceEnabled) ? (" " + normalizedWebsite) : "")
                        + ", another cache edit is in progress...";
                Crisp.log(Logger.Level.ERROR, "Crisp", message);
                return false;
            }

            final ObjectOutputStream oos = new ObjectOutputStream(editor.newOutputStream(0));
            oos.writeObject(enabled);
            oos.close();
            editor.commit();
        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
            return false;
        }

        return true;
    }

    /**
     * Set notification token in cache
     *
     * @param notificationToken Notification token to write
     * @return Whether the operation has been successful
     */
    private boolean writeNotificationToken(@NonNull String notificationToken) {
        try {
            // There is a single key for all websites, so switching website keeps the notification
            // token.
            final String prefixedKey = NOTIFICATION_TOKEN_KEY;
            final DiskLruCache.Editor editor = diskCache.edit(prefixedKey);
            if (editor == null) {
                return false;
            }

            final ObjectOutputStream oos = new ObjectOutputStream(editor.newOutputStream(0));
            oos.writeObject(notificationToken);
            oos.close();
            editor.commit();

        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
            return false;
        }

        return true;
    }

    /**
     * Write pending message ids set
     * We do not update this.pendingMessageIds directly
     *
     * @param pendingMessageIds Pending message ids
     * @return Whether the operation has successfully completed
     */
    private boolean writePendingMessageIds(@NonNull ArrayList<Long> pendingMessageIds) {
        // The given list replaces the stored one as a whole. Callers change pendingMessageIds only
        // after this returns true, so memory does not run ahead of disk.
        final boolean isTraceEnabled = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);
        final String sessionId = session.getSessionId();
        try {
            final String prefixedKey = MESSAGES_PENDING_KEY + KEY_SEPARATOR + sessionId;
            final DiskLruCache.Editor editor = diskCache.edit(prefixedKey);
            if (editor == null) {
                final String message = "Unable to set pending messages for session "
                        + ((isTraceEnabled) ? (sessionId + " ") : "")
                        + "for website"
                        + ((isTraceEnabled) ? (" " + normalizedWebsite) : "")
                        + ", another cache edit is in progress...";

                Crisp.log(Logger.Level.ERROR, "Crisp", message);
                return false;
            }

            final ObjectOutputStream oos = new ObjectOutputStream(editor.newOutputStream(0));
            oos.writeObject(pendingMessageIds);
            oos.close();
            editor.commit();

        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
            return false;
        }

        return true;
    }

    /**
     * Set message ids in cache
     *
     * @param messageIds Message ids set
     * @return Whether the operation has been successful
     */
    private boolean writeMessageIds(@NonNull ArrayList<Long> messageIds) {
        final boolean isTraceEnabled = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);
        try {
            final String prefixedKey = MESSAGES_KEY + KEY_SEPARATOR + this.session.getSessionId();
            final DiskLruCache.Editor editor = diskCache.edit(prefixedKey);
            if (editor == null) {
                final String message = "Unable to set Crisp messages for session "
                        + ((isTraceEnabled) ? (this.session.getSessionId() + " ") : "")
                        + "for website" + ((isTraceEnabled) ? (" " + normalizedWebsite) : "")
                        + ", another cache edit is in progress...";
                Crisp.log(Logger.Level.ERROR, "Crisp", message);
                return false;
            }

            final ObjectOutputStream oos = new ObjectOutputStream(editor.newOutputStream(0));
            oos.writeObject(messageIds);
            oos.close();
            editor.commit();

        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
            return false;
        }

        return true;
    }

    /**
     * Set pending message
     * This method requires this.pendingMessageIds to have been init
     *
     * @param fingerprint Pending message fingerprint
     * @return Whether the operation has been successful
     */
    private boolean addPendingMessage(long fingerprint) {
        final boolean isTraceEnabled = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);
        // The check and the write work on a copy; memory is left to the caller. A duplicate
        // returns false and writes nothing.
        final ArrayList<Long> messages = new ArrayList<>(this.pendingMessageIds);
        if (messages.contains(fingerprint)) {
            final String message = "Pending message "
                    + ((isTraceEnabled) ? (fingerprint + " ") : "")
                    + "already exits, abort adding...";
            Crisp.log(Logger.Level.ERROR, "Crisp", message);
            return false;
        }

        messages.add(fingerprint);

        return writePendingMessageIds(messages);
    }

    /**
     * Set new message id
     * This method requires this.messageIds to have been init
     *
     * @param fingerprint Message fingerprint
     * @param index       Message index
     * @return Whether the operation has been successful
     */
    private boolean insertMessageId(long fingerprint, int index) {
        final ArrayList<Long> messages = new ArrayList<>(this.messageIds);
        // index must lie in 0..size, or add throws IndexOutOfBoundsException. addMessage passes a
        // position from a list one longer than messages, which stays in range.
        messages.add(index, fingerprint);

        return writeMessageIds(messages);
    }

    /**
     * Remove pending message
     * This method requires this.pendingMessageIds to have been init
     *
     * @param fingerprint Message fingerprint
     * @return Whether the operation has been successful
     */
    private boolean removePendingMessage(long fingerprint) {
        final ArrayList<Long> messages = new ArrayList<>(this.pendingMessageIds);
        // fingerprint is a long, and Java never narrows long to int to pick remove(int), so this
        // calls remove(Object) on the boxed Long and removes by value. Changing the parameter to
        // int would switch to removal by index. If the fingerprint is absent, nothing is written
        // and false is returned.
        return messages.remove(fingerprint) && writePendingMessageIds(messages);
    }

    /**
     * Remove message id
     * This method requires this.messageIds to have been init
     *
     * @param fingerprint Message fingerprint
     * @return Whether the operation has been successful
     */
    private boolean removeMessageId(long fingerprint) {
        final ArrayList<Long> messages = new ArrayList<>(this.messageIds);
        // As in removePendingMessage, the long argument selects remove(Object), so the id is
        // removed by value. If it is absent, the stored list is not rewritten and false is
        // returned.
        return messages.remove(fingerprint) && writeMessageIds(messages);
    }

    /**
     * Load message fingerprints from cache, then the related messages and pending message fingerprints
     *
     * @param force Whether to force reloading from cache
     * @return ArrayList of message fingerprints
     */
    @NonNull
    private ArrayList<Long> loadMessageIds(boolean force) {
        if (this.messageIds == null || force) {
            try {
                final String prefixedKey = MESSAGES_KEY + KEY_SEPARATOR + this.session.getSessionId();
                final DiskLruCache.Snapshot snapshot = diskCache.get(prefixedKey);
                if (snapshot == null) {
                    this.messageIds = new ArrayList<>(0);
                } else {
                    try {
                        final ObjectInputStream ois = new ObjectInputStream(snapshot.getInputStream(0));
                        // The unchecked cast is wrapped in a new ArrayList, so the field is always a
                        // mutable ArrayList whatever list type was stored.
                        this.messageIds = new ArrayList<>((List<Long>) ois.readObject());
                    } finally {
                        snapshot.close();
                    }
                }
            } catch (IOException | ClassNotFoundException exception) {
                Crisp.logException("Crisp", exception);
                this.messageIds = new ArrayList<>(0);
            }
            // Ids come first because loadMessages walks messageIds. Pending ids follow and then
            // load their own messages.
            loadMessages(force);
            loadPendingMessageIds(force);
        }

        return this.messageIds;
    }

    /**
     * Load pending message fingerprints from cache, then the related pending messages
     *
     * @param force Whether to force reloading from cache
     * @return ArrayList of pending message fingerprints
     */
    @NonNull
    private ArrayList<Long> loadPendingMessageIds(boolean force) {
        if (this.pendingMessageIds == null || force) {
            try {
                final String prefixedKey = MESSAGES_PENDING_KEY + KEY_SEPARATOR + this.session.getSessionId();
                final DiskLruCache.Snapshot snapshot = diskCache.get(prefixedKey);
                if (snapshot == null) {
                    this.pendingMessageIds = new ArrayList<>(0);
                } else {
                    try {
                        final ObjectInputStream ois = new ObjectInputStream(snapshot.getInputStream(0));
                        this.pendingMessageIds = new ArrayList<>((List<Long>) ois.readObject());
                    } finally {
                        snapshot.close();
                    }
                }
            } catch (IOException | ClassNotFoundException exception) {
                Crisp.logException("Crisp", exception);
                this.pendingMessageIds = new ArrayList<>(0);
            }
            loadPendingMessages(force);
        }

        return this.pendingMessageIds;
    }

    /**
     * Get message from cache
     *
     * @param fingerprint Message fingerprint
     * @return ChatMessage from cache
     */
    @Nullable
    private ChatMessage getCachedMessage(long fingerprint) {
        if (!containsMessage(fingerprint)) {
            return null;
        }

        // The index into messageIds is valid for messages because the two lists are aligned.
        int index = this.messageIds.indexOf(fingerprint);

        return this.messages.get(index);
    }

    /**
     * Clear stored message ids
     *
     * @return Whether the operation has been successful
     */
    private boolean clearStoredMessageIds() {
        // Only the in-memory list is checked; when it is empty, the stored entry is not removed.
        if (this.messageIds.isEmpty()) {
            return true;
        }

        try {
            final String sessionId = this.session.getSessionId();
            final String prefixedKey = MESSAGES_KEY + KEY_SEPARATOR + sessionId;

            boolean done = diskCache.remove(prefixedKey);
            if (done == false) {
                final boolean isTraceEnabled = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);
                final String message = "An unknown error occurred while trying to clear messages of session "
                        + ((isTraceEnabled) ? (sessionId + " ") : "")
                        + "for website" + ((isTraceEnabled) ? (" " + this.normalizedWebsite) : "");
                Crisp.log(Logger.Level.ERROR, "Crisp", message);
                return false;
            }
            this.messageIds = new ArrayList<>(0);
        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
            return false;
        }

        return true;
    }

    /**
     * Reset pending messages
     *
     * @return Whether the operation has been successful
     */
    private boolean clearPendingMessages() {
        if (this.pendingMessageIds.isEmpty()) {
            return true;
        }

        try {
            final String sessionId = this.session.getSessionId();
            final String prefixedKey = MESSAGES_PENDING_KEY + KEY_SEPARATOR + sessionId;

            boolean done = diskCache.remove(prefixedKey);
            if (done == false) {
                final boolean isTraceEnabled = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);
                final String message = "An unknown error occurred while trying to clear pending messages of "
                        + "session " + ((isTraceEnabled) ? (sessionId + " ") : "")
                        + "for website" + ((isTraceEnabled) ? (" " + this.normalizedWebsite) : "");
                Crisp.log(Logger.Level.ERROR, "Crisp", message);
                return false;
            }
            this.pendingMessageIds = new ArrayList<>(0);
        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
            return false;
        }

        return true;
    }

    /**
     * Load message from cache
     *
     * @param fingerprint Message fingerprint
     * @return ChatMessage
     */
    @Nullable
    private ChatMessage loadMessage(long fingerprint) {
        try {
            final String prefixedKey = MESSAGE_KEY + KEY_SEPARATOR + fingerprint;
            final DiskLruCache.Snapshot snapshot = diskCache.get(prefixedKey);
            if (snapshot == null) {
                return null;
            }
            // A missing, unreadable or unparsable entry gives null, including a JsonParseException
            // raised while reading. loadMessages then drops that id.
            try {
                final SafeObjectInputStream ois = new SafeObjectInputStream(snapshot.getInputStream(0));

                return (ChatMessage) ois.readObject();
            } finally {
                snapshot.close();
            }
        } catch (IOException | ClassNotFoundException | JsonParseException exception) {
            Crisp.logException("Crisp", exception);
            return null;
        }
    }

    /**
     * Set message in cache
     *
     * @param message ChatMessage
     * @return Whether the operation has been successful
     */
    private boolean writeMessageFile(@NonNull ChatMessage message) {
        final boolean isTraceEnabled = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);
        final long fingerprint = message.getFingerprint();
        try {
            final String prefixedKey = MESSAGE_KEY + KEY_SEPARATOR + fingerprint;
            final DiskLruCache.Editor editor = diskCache.edit(prefixedKey);
            if (editor == null) {
                final String errorMessage = "Unable to set Crisp message"
                        + ((isTraceEnabled) ? (" " + fingerprint) : "")
                        + ", another cache edit is in progress...";
                Crisp.log(Logger.Level.ERROR, "Crisp", errorMessage);
                return false;
            }

            final ObjectOutputStream oos = new ObjectOutputStream(editor.newOutputStream(0));
            oos.writeObject(message);
            oos.close();
            editor.commit();
        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
            return false;
        }
        return true;
    }

    /**
     * Write upload event in cache
     *
     * @param uploadEvent BucketUrlUploadGenerateEvent
     * @return Whether the operation has been successful
     */
    private boolean writeUploadEvent(@NonNull BucketUrlUploadGenerateEvent uploadEvent) {
        try {
            final String prefixedKey = UPLOAD_KEY + KEY_SEPARATOR + uploadEvent.getId();
            final DiskLruCache.Editor editor = diskCache.edit(prefixedKey);
            if (editor == null) {
                return false;
            }

            final ObjectOutputStream oos = new ObjectOutputStream(editor.newOutputStream(0));
            oos.writeObject(uploadEvent);
            oos.close();
            editor.commit();
        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
            return false;
        }

        return true;
    }

    /**
     * Clear all messages (ids, messages, pending)
     *
     * @return Whether the operation has been successful
     */
    private boolean clearAllMessages() {
        // Emptiness is judged on the message lists, not on the id lists.
        if (this.messages.isEmpty() && this.pendingMessages.isEmpty()) {
            return true;
        }

        // The copies are taken first because clearStoredMessageIds and clearPendingMessages
        // replace the fields with empty lists. The copies still name the per-message entries to
        // delete afterwards.
        final ArrayList<Long> messageIds = new ArrayList<>(this.messageIds);
        final ArrayList<Long> pendingMessageIds = new ArrayList<>(this.pendingMessageIds);
        boolean done;

        done = clearStoredMessageIds();
        done = done && clearPendingMessages();

        if (done) {
            // Reset cached data
            this.messages = new ArrayList<>(0);
            for (long messageId : messageIds) {
                // The result of each per-message removal is not checked. done reflects only the
                // two list entries.
                removeStoredMessage(messageId);
            }
            this.pendingMessages = new ArrayList<>(0);
            for (long pendingMessageId : pendingMessageIds) {
                removeStoredMessage(pendingMessageId);
            }
        }

        return done;
    }

    /**
     * Remove cached stored message
     *
     * @param fingerprint Message fingerprint
     * @return Whether the operation has been successful
     */
    private boolean removeStoredMessage(long fingerprint) {
        try {
            final String prefixedKey = MESSAGE_KEY + KEY_SEPARATOR + fingerprint;
            return diskCache.remove(prefixedKey);
        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
            return false;
        }
    }

    // endregion
    // =================================================================================================================


    // region Static methods
    // =========================================================================================================================

    /**
     * Creates a new instance of {@link SessionStore}. If an instance already exists,
     * it will be returned without using {@param context}.
     *
     * @param context Context
     * @return SessionStore instance
     */
    @NonNull
    public static SessionStore getInstance(@NonNull Context context) {
        // context is used only when the first instance is created; later calls ignore it.
        if (instance == null) {
            instance = new SessionStore(context);
        }

        return instance;
    }

    /**
     * Gets current instance of {@link SessionStore}. May be {@code null} if
     * {@link SessionStore#getInstance(Context)} has not been called beforehand.
     *
     * @return SessionStore instance
     */
    @Nullable
    public synchronized String getWebsiteId() {
        return website;
    }

    @NonNull
    public static SessionStore getInstance() {
        return getInstance(Crisp.getContext());
    }

    @NonNull
    public static SessionStore peekInstance() {
        return instance;
    }

    /**
     * Compare ChatMessage by date
     *
     * @param lhs A ChatMessage
     * @param rhs Another ChatMessage
     * @return Sign of the difference between two ChatMessage timestamps
     */
    public static int compareByDate(ChatMessage lhs, ChatMessage rhs) {
        return compareDates(lhs, rhs);
    }

    /**
     * Compare ChatMessage timestamps
     *
     * @param lhs A ChatMessage
     * @param rhs Another ChatMessage
     * @return 1, -1 or 0 depending on which timestamp is later
     */
    private static int compareDates(ChatMessage lhs, ChatMessage rhs) {
        // Only the sign of the full long difference is used, with no cast to int. A gap of
        // 2,147,483,648 ms (about 24.9 days) cast to int would wrap to a negative value and invert
        // the order.
        final long difference = lhs.getTimestamp().getTime() - rhs.getTimestamp().getTime();
        if (difference > 0L) {
            return 1;
        }
        if (difference < 0L) {
            return -1;
        }
        return 0;
    }

    // endregion
    // =================================================================================================================


    // region Public methods
    // =========================================================================================================================

    /**
     * Add new message
     *
     * @param message ChatMessage to add
     * @return Whether the operation has been successful
     */
    public synchronized boolean addMessage(@NonNull ChatMessage message) {
        final boolean isTraceEnabled = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);
        final long fingerprint = message.getFingerprint();
        // If this message exists already, abort
        if (containsMessage(fingerprint)) {
            final String errorMessage = "Message "
                    + ((isTraceEnabled) ? (fingerprint + " ") : "")
                    + "already exits, abort adding...";
            Crisp.log(Logger.Level.ERROR, "Crisp", errorMessage);
            return false;
        }

        boolean messagePreviousUpdated = false;
        ChatMessage messagePrevious = null;
        final ArrayList<ChatMessage> messages = new ArrayList<>(this.messages);

        // Re-sort
        messages.add(message);
        // Collections.sort is stable and the new message is appended last, so it lands after
        // existing messages with an equal timestamp. messageIndex is its position in date order
        // and is reused for both messageIds and messages so the two stay aligned.
        Collections.sort(messages, SessionStore::compareByDate);

        // Re-calibrate first/last message streak
        final int messageIndex = messages.indexOf(message);
        final Participant messageUser = message.getUser();
        final boolean messageVisibleToUser = message.isVisibleToUser();

        // Messages with this fingerprint skip streak handling and keep the streak flags they
        // arrive with.
        if (message.getFingerprint() != -10003) {

            String previousMessageUserId = null;
            String messageUserId = messageUser.getUserId();

            // Only the neighbour just before the new message in date order decides the streak.
            // Objects.equals treats two null user ids as the same user.
            messagePrevious = (messageIndex > 0) ? messages.get(messageIndex - 1) : null;
            final Participant previousMessageUser = (messagePrevious != null) ? messagePrevious.getUser() : null;
            if (previousMessageUser != null) {
                previousMessageUserId = previousMessageUser.getUserId();
            }

            // Last message in previous streak
            if (messagePrevious != null && Objects.equals(messageUserId, previousMessageUserId)) {
                // messagePrevious is the same object held in this.messages, so replaceMessage
                // rewrites it at its current index. This write happens before the new message is
                // stored and is not undone if the later writes fail.
                messagePrevious.setLastMessageStreak(false);
                messagePreviousUpdated = replaceMessage(messagePrevious, false);
            } else {
                // First message in current streak
                message.setFirstMessageStreak(true);
            }
        }
        // Insert new message
        if (writeMessageFile(message) && insertMessageId(fingerprint, messageIndex)
                && (messageVisibleToUser || addPendingMessage(message.getFingerprint()))) {
            // Memory changes only after the message entry, the id list and, for messages not
            // visible to the user, the pending list have all been written.
            this.messageIds.add(messageIndex, message.getFingerprint());
            if (!messageVisibleToUser) {
                // Pending lists grow in arrival order, not date order, and stay index-aligned with
                // each other.
                this.pendingMessageIds.add(message.getFingerprint());
                this.pendingMessages.add(message);
            }
            this.messages.add(messageIndex, message);
            if (messagePreviousUpdated) {
                // The updated neighbour is sent only once the new message is fully stored.
                ChatController.getInstance().dispatchMessageUpdated(messagePrevious);
            }
            return true;
        }

        return false;
    }

    /**
     * Store a message
     * Non-remote messages only replace the stored message, remote ones are also added as pending
     *
     * @param message ChatMessage
     * @return Whether the operation has been successful
     */
    public synchronized boolean storeMessage(@NonNull ChatMessage message, boolean overwrite,
                                             boolean remote) {
        // Non-remote messages are only rewritten in place and never added to the pending lists.
        if (!remote) {
            return replaceMessage(message, overwrite);
        }

        final long fingerprint = message.getFingerprint();

        // With overwrite, the fingerprint must already be in messageIds. Without it, a remote
        // message may be written although messageIds does not list it.
        if (overwrite && !containsMessage(fingerprint)) {
            return false;
        }

        if (writeMessageFile(message)) {
            // addPendingMessage fails on a duplicate and memory is then left unchanged. true is
            // still returned once the message entry is written.
            if (addPendingMessage(fingerprint)) {
                this.pendingMessageIds.add(fingerprint);
                this.pendingMessages.add(message);
            }
            return true;
        }

        return false;
    }

    /**
     * Load messages
     *
     * @param force Whether to force reloading messages from cache
     */
    @NonNull
    public synchronized ArrayList<ChatMessage> loadMessages(boolean force) {
        if (this.messages == null || force) {
            // Requires messageIds to be non-null. iterator.remove drops ids whose message cannot
            // be loaded from the in-memory list only; the stored id list keeps them until its next
            // write.
            final ArrayList<ChatMessage> messages = new ArrayList<>(this.messageIds.size());
            final ListIterator<Long> iterator = this.messageIds.listIterator();

            ChatMessage message;
            while (iterator.hasNext()) {
                long messageId = iterator.next();
                message = loadMessage(messageId);
                if (message != null) {
                    messages.add(message);
                } else {
                    iterator.remove();
                }
            }

            this.messages = messages;
        }

        return this.messages;
    }

    /**
     * Load pending messages
     *
     * @param force Whether to force reloading session from cache
     */
    @NonNull
    public synchronized ArrayList<ChatMessage> loadPendingMessages(boolean force) {
        if (this.pendingMessages == null || force) {
            // Requires pendingMessageIds to be non-null. Unloadable ids are dropped from memory
            // only, as in loadMessages.
            final ArrayList<ChatMessage> messages = new ArrayList<>(this.pendingMessageIds.size());
            final ListIterator<Long> iterator = this.pendingMessageIds.listIterator();

            ChatMessage message;
            while (iterator.hasNext()) {
                long messageId = iterator.next();
                message = loadMessage(messageId);
                if (message != null) {
                    messages.add(message);
                } else {
                    iterator.remove();
                }
            }

            this.pendingMessages = messages;
        }

        return this.pendingMessages;
    }

    /**
     * Get message fingerprints
     *
     * @return ArrayList of message fingerprints
     */
    @NonNull
    private ArrayList<Long> getMessageIds() {
        return loadMessageIds(false);
    }

    /**
     * Get pending message fingerprints
     *
     * @return ArrayList of pending message fingerprints
     */
    @NonNull
    private ArrayList<Long> getPendingMessageIds() {
        return loadPendingMessageIds(false);
    }

    /**
     * Get stored ChatMessage by given fingerprint
     *
     * @param fingerprint Message fingerprint
     * @return ChatMessage
     */
    @Nullable
    public synchronized ChatMessage getMessage(long fingerprint) {
        return getCachedMessage(fingerprint);
    }

    /**
     * Get list of ChatMessage
     *
     * @return List of ChatMessage
     */
    @NonNull
    public synchronized ArrayList<ChatMessage> getMessages() {
        return loadMessages(false);
    }

    /**
     * Get File Payload
     *
     * @return List of file payloads
     */
    @NonNull
    public ArrayList<FilePayload> getFilteredMessages() {
        // This method is not synchronized itself; it works on a copy taken through the
        // synchronized getMessages.
        final ArrayList<ChatMessage> chatMessages = new ArrayList<>(getMessages());
        final ArrayList<FilePayload> filePayload = new ArrayList<>(chatMessages.size());

        for (ChatMessage message : chatMessages) {
            if (message.isFileReady()) {
                // The cast assumes every message whose isFileReady is true carries FilePayload
                // content.
                filePayload.add((FilePayload) message.getContent());
            }
        }

        return filePayload;
    }

    /**
     * Get pending ChatMessages list
     *
     * @return ChatMessage list
     */
    @NonNull
    public synchronized ArrayList<ChatMessage> getPendingMessages() {
        return loadPendingMessages(false);
    }

    /**
     * Get TreeMap of ChatMessage. Each key is an array of ChatMessages, associated to this concrete date
     * All messages of the same date are stored in one ArrayList
     *
     * @return TreeMap: key is the Date of the first message of a day; value is ArrayList of ChatMessage for this day
     */
    @NonNull
    public TreeMap<Date, ArrayList<ChatMessage>> getMessagesByDate() {
        final TreeMap<Date, ArrayList<ChatMessage>> messagesByDate = new TreeMap<>();

        Date messageDate0 = null;
        ArrayList<ChatMessage> messages = null;

        // Grouping assumes getMessages is in date order. Each day appears once only because
        // messages of one day are consecutive.
        for (final ChatMessage message : new ArrayList<>(getMessages())) {
            final Date messageDate = message.getTimestamp();
            if (messageDate0 == null) {
                // First message
                messages = new ArrayList<>(Collections.singletonList(message));
            } else if (DateFormatter.isSameDay(messageDate0, messageDate)) {
                // Same date, no need to create array for new date
                messages.add(message);
                // continue skips the update below, so messageDate0 stays the date of the group's
                // first message. It is both the map key and the base for the same-day comparison.
                // Example: 09:00 and 17:00 on one day and 08:00 the next day give two keys: the
                // first day's 09:00 holding two messages and the next day's 08:00 holding one.
                continue;
            } else {
                // Different date, store previously aggregated messages and create array for new date
                messagesByDate.put(messageDate0, messages);
                messages = new ArrayList<>(Collections.singletonList(message));
            }
            messageDate0 = messageDate;
        }

        // The last group is never put inside the loop, so it is added here. With no messages the
        // map stays empty.
        if (messageDate0 != null && !messagesByDate.containsKey(messageDate0)) {
            messagesByDate.put(messageDate0, messages);
        }

        return messagesByDate;
    }

    /**
     * Check whether message exists
     *
     * @param fingerprint ChatMessage fingerprint
     * @return Whether the message exists
     */
    public synchronized boolean containsMessage(long fingerprint) {
        // Membership is checked against messageIds only, not against the pending ids.
        return this.messageIds.contains(fingerprint);
    }

    /**
     * Check whether message is pending (has not been delivered yet)
     *
     * @param fingerprint Message fingerprint
     * @return Whether the message is pending
     */
    public synchronized boolean isPendingMessage(long fingerprint) {
        return this.pendingMessageIds.contains(fingerprint);
    }

    /**
     * Get memory ChatMessage list with local origin
     *
     * @return ChatMessage list
     */
    public synchronized List<ChatMessage> getLocalMessages() {
        // Iterating a copy keeps the loop independent of later changes to this.messages.
        final ArrayList<ChatMessage> messages = new ArrayList<>(this.messages);
        final ArrayList<ChatMessage> localMessages = new ArrayList<>(messages.size());

        for (ChatMessage message : messages) {
            if (message.getOrigin().getKind() == ChatMessage.Origin.OriginKind.LOCAL &&
                    !AppInfo.isIgnored(message)) {
                localMessages.add(message);
            }
        }

        return localMessages;
    }

    /**
     * Get true if some new messages is from operator or user
     *
     * @return Whether such a message exists
     */
    public synchronized boolean hasUnreadMessages() {
        final ArrayList<ChatMessage> messages = new ArrayList<>(this.messages);
        for (ChatMessage message : messages) {
            if (message.isFromOperatorOrUser()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Get true if some new messages is not sent payload
     *
     * @return Whether such a message exists
     */
    public synchronized boolean hasUnsentMessages() {
        final ArrayList<ChatMessage> messages = new ArrayList<>(this.messages);
        for (ChatMessage message : messages) {
            if (message.isVisibleToUser() &&
                    !AppInfo.isIgnored(message)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Get first eligible ChatMessage
     *
     * @return First ChatMessage
     */
    public synchronized ChatMessage findFirstEligibleMessage() {
        final ArrayList<ChatMessage> messages = new ArrayList<>(this.messages);
        for (ChatMessage message : messages) {
            // This fingerprint is passed over. Returns null when no message qualifies.
            if (message.getFingerprint() != -10002 && message.getContent().isMissing()) {
                return message;
            }
        }

        return null;
    }

    /**
     * Mark messages as read
     *
     * @param fingerprints Message fingerprints
     * @return Whether the operation has been successful
     */
    public synchronized boolean markMessagesRead(@NonNull List<Long> fingerprints) {
        boolean done = true;

        // Fingerprints with no cached message are skipped and do not count as a failure.
        for (long id : fingerprints) {
            final ChatMessage message = getCachedMessage(id);
            if (message == null) {
                continue;
            }
            // Only operator or user messages show a read mark; others are marked read without one.
            final boolean isStoredMessage = message.isFromOperatorOrUser();
            message.setRead(true);

            message.setDisplayReadMark(isStoredMessage);
            // A failed write sets done to false and skips the clean-up for this id.
            if (!replaceMessage(message, false)) {
                done = false;
                continue;
            }

            if (!isStoredMessage) {
                continue;
            }

            // subList(0, messageIndex) excludes the message itself. Earlier operator or user
            // messages that still show a read mark lose it, so only the newest read one keeps it.
            final int messageIndex = this.messageIds.indexOf(id);
            // Copy former messages, most recent first
            final ArrayList<ChatMessage> formerMessages = new ArrayList<>(this.messages.subList(0, messageIndex));
            Collections.reverse(formerMessages);
            // Cleanup previous delivered message read marks
            final ArrayList<ChatMessage> messagesToCleanup = new ArrayList<>(0);
            for (ChatMessage formerMessage : formerMessages) {
                if (formerMessage.isFromOperatorOrUser() && formerMessage.isDisplayReadMark()) {
                    formerMessage.setDisplayReadMark(false);
                    messagesToCleanup.add(formerMessage);
                }
            }
            for (ChatMessage messageToCleanup : messagesToCleanup) {
                // Clean-up failures do not change done. Only messages that were rewritten are
                // sent.
                if (replaceMessage(messageToCleanup, false)) {
                    ChatController.getInstance().dispatchMessageUpdated(messageToCleanup);
                }
            }
        }

        return done;
    }

    /**
     * Update delivery state of the stored message matching given message
     *
     * @param message   ChatMessage
     * @param delivered Whether the message has been delivered
     * @return Updated stored message, or null if the operation failed
     */
    public synchronized ChatMessage updateMessageState(@NonNull ChatMessage message, boolean delivered) {
        final long fingerprint = message.getFingerprint();
        ChatMessage storedMessage = getCachedMessage(fingerprint);

        if (storedMessage == null) {
            return null;
        }

        // Dispatch event to message
        storedMessage.setDelivering(false);
        storedMessage.setDeliveryFailed(!delivered);

        // A failed delivery keeps the message pending. A successful one is removed from the stored
        // pending list first, then from both in-memory pending lists at the same index.
        if (replaceMessage(storedMessage, false) && (!delivered || removePendingMessage(fingerprint))) {
            // Remove message from pending list
            if (delivered) {
                int pendingPosition = this.pendingMessageIds.indexOf(fingerprint);
                if (pendingPosition > -1) {
                    this.pendingMessageIds.remove(pendingPosition);
                    this.pendingMessages.remove(pendingPosition);
                }
            }
            // Returns the cached instance from this.messages, not the argument.
            return storedMessage;
        }

        return null;
    }

    /**
     * Replace a message
     * This message should already exists
     *
     * @param message ChatMessage to replace
     * @return Whether the operation has been successful
     */
    public synchronized boolean replaceMessage(@NonNull ChatMessage message, boolean overwrite) {
        final long messageId = message.getFingerprint();
        if (overwrite && !containsMessage(messageId)) {
            return false;
        }

        if (writeMessageFile(message)) {
            // With overwrite false, the caller must make sure the fingerprint is in messageIds.
            // Only this.messages is updated; an entry in pendingMessages for the same fingerprint
            // keeps its earlier object.
            int messageIndex = this.messageIds.indexOf(messageId);
            this.messages.set(messageIndex, message);
            return true;
        }

        return false;
    }

    /**
     * Delete an existing message
     *
     * @param fingerprint Message fingerprint
     * @return Whether the operation has been successful
     */
    public synchronized boolean deleteMessage(long fingerprint) {
        final boolean isTraceEnabled = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);
        if (!containsMessage(fingerprint)) {
            final String message = "Message" + ((isTraceEnabled) ? (" " + fingerprint) : "")
                    + " not found, aborting deletion...";
            Crisp.log(Logger.Level.WARN, "Crisp", message);
            return false;
        }

        // The stored id list is updated first. The result of removing the message entry is not
        // checked.
        boolean messageRemoved = removeMessageId(fingerprint);
        if (messageRemoved) {
            removeStoredMessage(fingerprint);
            int messageIndex = this.messageIds.indexOf(fingerprint);
            if (messageIndex > -1) {
                this.messageIds.remove(messageIndex);
                this.messages.remove(messageIndex);
            }
        } else {
            final String message = "Failed to remove message" + ((isTraceEnabled) ? (" " + fingerprint) : "");
            Crisp.log(Logger.Level.WARN, "Crisp", message);
            return false;
        }

        return true;
    }

    /**
     * Get list of ChatMessages obtained by given fingerprints
     *
     * @param fingerprints List of fingerprints
     * @return List of ChatMessages
     */
    @NonNull
    public synchronized List<ChatMessage> getMessagesByIds(@NonNull List<Long> fingerprints) {
        final ArrayList<ChatMessage> messages = new ArrayList<>(fingerprints.size());
        ChatMessage message;
        for (long id : fingerprints) {
            message = getCachedMessage(id);
            if (message != null) {
                messages.add(message);
            }
        }

        return messages;
    }

    /**
     * Set current pending upload
     *
     * @param uploadEvent BucketUrlUploadGenerateEvent
     * @return Whether the operation has been successful
     */
    public synchronized boolean setUploadEvent(@NonNull BucketUrlUploadGenerateEvent uploadEvent) {
        // Only one pending upload at a time; clearUpload must run before another can be set.
        if (this.uploadId != null) {
            return false;
        }

        if (writeUploadEvent(uploadEvent)) {
            // uploadId is set only after the event has been written.
            this.uploadId = uploadEvent.getId();
            return true;
        }

        return false;
    }

    /**
     * Set current pending upload event URL
     *
     * @param uploadEvent BucketUrlUploadGenerateEvent
     * @param url         URL
     * @return Whether the operation has been successful
     */
    public synchronized boolean setUploadUrl(@NonNull BucketUrlUploadGenerateEvent uploadEvent, @NonNull URL url) {
        BucketUrlUploadGenerateEvent storedUploadEvent = getUploadEvent();
        // The URL is accepted only for the upload currently pending, matched by id.
        if (storedUploadEvent == null || !uploadEvent.getId().equals(storedUploadEvent.getId())) {
            return false;
        }

        storedUploadEvent.setUrl(url);

        return writeUploadEvent(storedUploadEvent);
    }

    /**
     * Remove pending upload
     *
     * @return Whether the operation has been successful
     */
    public synchronized boolean clearUpload() {
        if (uploadId == null) {
            return true;
        }

        try {
            final String prefixedKey = UPLOAD_KEY + KEY_SEPARATOR + uploadId;
            boolean done = diskCache.remove(prefixedKey);
            if (!done) {
                final String errorMessage = "An unknown error occurred while trying to clear pending upload";
                Crisp.log(Logger.Level.ERROR, "Crisp", errorMessage);
                return false;
            }
            // uploadId is cleared only after removal succeeds, so a failed clear can be retried.
            uploadId = null;
            return true;
        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
        }

        return false;
    }

    /**
     * Get current pending upload
     *
     * @return BucketUrlUploadGenerateEvent
     */
    @Nullable
    public synchronized BucketUrlUploadGenerateEvent getUploadEvent() {
        if (uploadId == null) {
            return null;
        }

        try {
            final String prefixedKey = UPLOAD_KEY + KEY_SEPARATOR + uploadId;
            final DiskLruCache.Snapshot snapshot = diskCache.get(prefixedKey);
            if (snapshot == null) {
                // A missing or unreadable entry clears uploadId, freeing the slot for a new
                // upload.
                this.uploadId = null;
                return null;
            }

            final SafeObjectInputStream ois = new SafeObjectInputStream(snapshot.getInputStream(0));
            return (BucketUrlUploadGenerateEvent) ois.readObject();
        } catch (IOException | ClassNotFoundException | JsonParseException exception) {
            Crisp.logException("Crisp", exception);
            uploadId = null;
            return null;
        }
    }

    /**
     * Set current session
     *
     * @param session SessionJoinedEvent
     * @return Whether the operation has been successful
     */
    public synchronized boolean setSession(@NonNull SessionJoinedEvent session) {
        final boolean isTraceEnabled = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);
        try {
            // Sessions are stored per website under the normalized name.
            final String prefixedKey = SESSION_KEY + KEY_SEPARATOR + normalizedWebsite;
            final DiskLruCache.Editor editor = diskCache.edit(prefixedKey);
            if (editor == null) {
                final String message = "Unable to set Crisp session "
                        + ((isTraceEnabled) ? (session.getSessionId() + " ") : "") + "for website"
                        + ((isTraceEnabled) ? (" " + normalizedWebsite) : "")
                        + ", another cache edit is in progress...";
                Crisp.log(Logger.Level.ERROR, "Crisp", message);
                return false;
            }

            final ObjectOutputStream oos = new ObjectOutputStream(editor.newOutputStream(0));
            oos.writeObject(session);
            oos.close();
            editor.commit();

            // Memory is updated only after the commit.
            this.session = session;
        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
            return false;
        }

        return true;
    }

    /**
     * Get current session
     *
     * @return SessionJoinedEvent
     */
    @Nullable
    public synchronized SessionJoinedEvent getSession() {
        return loadSession(false);
    }

    /**
     * Get current session but only from cache
     *
     * @return SessionJoinedEvent
     */
    @Nullable
    public synchronized SessionJoinedEvent getStoredSession() {
        try {
            // Reads the bare session key with no website suffix, independent of the current
            // website.
            final String prefixedKey = SESSION_KEY;
            final DiskLruCache.Snapshot snapshot = diskCache.get(prefixedKey);
            if (snapshot == null) {
                return null;
            }
            final SafeObjectInputStream ois = new SafeObjectInputStream(snapshot.getInputStream(0));
            return (SessionJoinedEvent) ois.readObject();
        } catch (IOException | ClassNotFoundException | JsonParseException exception) {
            Crisp.logException("Crisp", exception);
            return null;
        }
    }

    /**
     * Load session with specific website
     *
     * @param website website related to session
     * @return SessionJoinedEvent
     */
    @Nullable
    public synchronized SessionJoinedEvent getSessionForWebsite(@NonNull String website) {
        try {
            // Lower-cased with Locale.ROOT like normalizedWebsite, so it matches keys written by
            // setSession.
            final String storeKey = SESSION_KEY + KEY_SEPARATOR + website.toLowerCase(Locale.ROOT);
            final DiskLruCache.Snapshot snapshot = diskCache.get(storeKey);
            if (snapshot == null) {
                return null;
            }
            final SafeObjectInputStream ois = new SafeObjectInputStream(snapshot.getInputStream(0));
            return (SessionJoinedEvent) ois.readObject();
        } catch (IOException | ClassNotFoundException | JsonParseException exception) {
            Crisp.logException("Crisp", exception);
            return null;
        }
    }

    /**
     * Load session from cache
     *
     * @param force Whether to force reloading session from cache
     */
    @Nullable
    public synchronized SessionJoinedEvent loadSession(boolean force) {
        if (this.session == null || force) {
            try {
                final String prefixedKey = SESSION_KEY + KEY_SEPARATOR + this.normalizedWebsite;
                final DiskLruCache.Snapshot snapshot = diskCache.get(prefixedKey);
                if (snapshot == null) {
                    final boolean isTraceEnabled = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);
                    final String message = "Session not found for website"
                            + ((isTraceEnabled) ? (" " + this.normalizedWebsite) : "");
                    Crisp.log(Logger.Level.WARN, "Crisp", message);
                    this.session = null;
                } else {
                    final SafeObjectInputStream ois = new SafeObjectInputStream(snapshot.getInputStream(0));
                    this.session = (SessionJoinedEvent) ois.readObject();
                }
            } catch (IOException | ClassNotFoundException | JsonParseException exception) {
                Crisp.logException("Crisp", exception);
                this.session = null;
            }
        }

        return this.session;
    }

    /**
     * Reset current session
     *
     * @return Whether the operation has been successful
     */
    public synchronized boolean resetSession() {
        final boolean isTraceEnabled = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);
        // A session already gone counts as success, so repeated resets are harmless.
        if (this.session == null) {
            final String message = "Session has already been reset for website"
                    + ((isTraceEnabled) ? (" " + normalizedWebsite) : "") + ", ignoring...";
            Crisp.log(Logger.Level.WARN, "Crisp", message);
            return true;
        }

        boolean done;

        try {
            final String prefixedKey = SESSION_KEY + KEY_SEPARATOR + this.normalizedWebsite;

            // The order matters: messages, upload and notification status build their keys from
            // the session id, so the session entry is removed last. && stops at the first failure,
            // and this.session is then kept so the reset can be tried again.
            done = clearAllMessages();
            done = done && clearUpload();
            done = done && clearNotificationStatus();
            done = done && diskCache.remove(prefixedKey);

            if (!done) {
                final String errorMessage =
                        "An unknown error occurred while trying to reset session for website"
                                + ((isTraceEnabled) ? (" " + normalizedWebsite) : "");
                Crisp.log(Logger.Level.ERROR, "Crisp", errorMessage);
                return false;
            }

            this.session = null;
        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
            return false;
        }

        final String message = "Session reset for website"
                + ((isTraceEnabled) ? (" " + normalizedWebsite) : "");
        Crisp.log(Logger.Level.INFO, "Crisp", message);

        return true;
    }

    /**
     * Load settings from cache
     *
     * @param force Whether to force reloading site from cache
     */
    @Nullable
    public synchronized SettingsEvent loadSettings(boolean force) {
        if (this.settings == null || force) {
            try {
                // Settings are stored per website under the normalized name.
                final String prefixedKey = SETTINGS_KEY + KEY_SEPARATOR + normalizedWebsite;
                final DiskLruCache.Snapshot snapshot = diskCache.get(prefixedKey);
                if (snapshot == null) {
                    this.settings = null;
                } else {
                    final SafeObjectInputStream ois = new SafeObjectInputStream(snapshot.getInputStream(0));
                    this.settings = (SettingsEvent) ois.readObject();
                }
            } catch (IOException | ClassNotFoundException | JsonParseException exception) {
                Crisp.logException("Crisp", exception);
                this.settings = null;
            }
        }

        return this.settings;
    }

    /**
     * Save settings in cache
     *
     * @param settings Settings to write
     * @return Whether the operation has been successful
     */
    public synchronized boolean saveSettings(SettingsEvent settings) {
        try {
            final String prefixedKey = SETTINGS_KEY + KEY_SEPARATOR + this.normalizedWebsite;
            final DiskLruCache.Editor editor = diskCache.edit(prefixedKey);
            if (editor == null) {
                return false;
            }

            final ObjectOutputStream oos = new ObjectOutputStream(editor.newOutputStream(0));
            oos.writeObject(settings);
            oos.close();
            editor.commit();

            this.settings = settings;
        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
            return false;
        }

        return true;
    }

    /**
     * Get current settings
     *
     * @return SettingsEvent
     */
    @Nullable
    public synchronized SettingsEvent getSettings() {
        return loadSettings(false);
    }

    /**
     * Get stored Settings, which were saved for given website
     *
     * @param website Website related to settings
     * @return SettingsEvent
     */
    @Nullable
    public SettingsEvent getSettingsForWebsite(@NonNull String website) {
        try {
            final String prefixedKey = SETTINGS_KEY + KEY_SEPARATOR + website.toLowerCase(Locale.ROOT);
            final DiskLruCache.Snapshot snapshot = diskCache.get(prefixedKey);
            if (snapshot != null) {
                final SafeObjectInputStream ois = new SafeObjectInputStream(snapshot.getInputStream(0));

                return (SettingsEvent) ois.readObject();
            }
        } catch (IOException | ClassNotFoundException | JsonParseException exception) {
            Crisp.logException("Crisp", exception);
        }

        return null;
    }

    /**
     * Get stored settings but only from cache
     *
     * @return SettingsEvent
     */
    @Nullable
    public synchronized SettingsEvent getStoredSettings() {
        try {
            // Reads the bare settings key with no website suffix. The constructor uses it when no
            // website is stored.
            final String prefixedKey = SETTINGS_KEY;
            final DiskLruCache.Snapshot snapshot = diskCache.get(prefixedKey);
            if (snapshot == null) {
                return null;
            }
            final SafeObjectInputStream ois = new SafeObjectInputStream(snapshot.getInputStream(0));
            return (SettingsEvent) ois.readObject();
        } catch (IOException | ClassNotFoundException | JsonParseException exception) {
            Crisp.logException("Crisp", exception);
            return null;
        }
    }

    /**
     * Load website from cache
     *
     * @return Website
     */
    @Nullable
    public synchronized String loadWebsite() {
        // The website is read from disk at most once while it is set; there is no forced reload,
        // and setWebsite replaces it.
        if (this.website == null) {
            try {
                final String prefixedKey = WEBSITE_KEY;
                final DiskLruCache.Snapshot snapshot = diskCache.get(prefixedKey);
                if (snapshot == null) {
                    this.website = null;
                    this.normalizedWebsite = null;
                } else {

                    final ObjectInputStream ois = new ObjectInputStream(snapshot.getInputStream(0));
                    this.website = (String) ois.readObject();
                    // normalizedWebsite is always derived together with website.
                    this.normalizedWebsite = this.website.toLowerCase(Locale.ROOT);
                }
            } catch (IOException | ClassNotFoundException exception) {
                Crisp.logException("Crisp", exception);
                this.website = null;
                this.normalizedWebsite = null;
            }
        }

        return this.website;
    }

    /**
     * Set new current website
     * This process also reload all related data to current session, if any
     *
     * @param website Website to set
     * @return Whether the operation has been successful
     */
    public synchronized boolean setWebsite(@NonNull String website) {
        final boolean isTraceEnabled = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);
        // The comparison is case-sensitive, and the same website returns false rather than true.
        // applySettings then stops before saving settings. "AbC" after "abc" is rewritten, though
        // both map to the same keys.
        if (website.equals(this.website)) {
            final String message = "Crisp is already configured with website"
                    + ((isTraceEnabled) ? (" " + website) : "") + ", ignoring...";
            Crisp.log(Logger.Level.WARN, "Crisp", message);
            return false;
        }

        // Disk is written first. Memory and the full reload under the new keys follow only on
        // success.
        final boolean done = writeWebsite(website);
        if (done) {
            this.website = website;
            this.normalizedWebsite = website.toLowerCase(Locale.ROOT);

            // We have a new website set, reload all data from cache
            loadAll();

            final String message = "Crisp is configured with website"
                    + ((isTraceEnabled) ? (" " + website) : "");
            Crisp.log(Logger.Level.WARN, "Crisp", message);

            return true;
        }

        return false;
    }

    /**
     * Get current token
     *
     * @return Token
     */
    @Nullable
    public synchronized String getToken() {
        return loadToken(false);
    }

    /**
     * Load token from cache
     *
     * @param force Whether to force reloading site from cache
     */
    @Nullable
    public synchronized String loadToken(boolean force) {
        if (this.token == null || force) {
            try {
                final String prefixedKey = TOKEN_KEY + KEY_SEPARATOR + this.normalizedWebsite;
                final DiskLruCache.Snapshot snapshot = diskCache.get(prefixedKey);
                if (snapshot == null) {
                    this.token = null;
                } else {
                    final ObjectInputStream ois = new ObjectInputStream(snapshot.getInputStream(0));
                    this.token = (String) ois.readObject();
                }
            } catch (IOException | ClassNotFoundException exception) {
                Crisp.logException("Crisp", exception);
                this.token = null;
            }
        }

        return this.token;
    }

    /**
     * Set new current token
     *
     * @param token Token to set
     * @return Whether the operation has been successful
     */
    public synchronized boolean setToken(@Nullable String token) {
        final boolean isTraceEnabled = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);

        try {
            if (token == null) {
                final String prefixedKey = TOKEN_KEY + KEY_SEPARATOR + this.normalizedWebsite;
                // With no token in memory, no removal is tried and the reset counts as success.
                boolean done = (this.token == null) || diskCache.remove(prefixedKey);
                if (!done) {
                    final String message = "An unknown error has occurred while trying to reset Crisp token for website"
                            + ((isTraceEnabled) ? (" " + normalizedWebsite) : "");
                    Crisp.log(Logger.Level.ERROR, "Crisp", message);
                    return false;
                }

                this.token = null;

                final String infoMessage = "Crisp token has been reset for website"
                        + ((isTraceEnabled) ? (" " + normalizedWebsite) : "");
                Crisp.log(Logger.Level.INFO, "Crisp", infoMessage);

                return true;
            }

            final String prefixedKey = TOKEN_KEY + KEY_SEPARATOR + this.normalizedWebsite;
            final DiskLruCache.Editor editor = diskCache.edit(prefixedKey);
            if (editor == null) {
                final String message = "Unable to set Crisp token for website"
                        + ((isTraceEnabled) ? (" " + normalizedWebsite) : "")
                        + ", another cache edit is in progress...";
                Crisp.log(Logger.Level.ERROR, "Crisp", message);
                return false;
            }

            final ObjectOutputStream oos = new ObjectOutputStream(editor.newOutputStream(0));
            oos.writeObject(token);
            oos.close();
            editor.commit();

            this.token = token;
        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
            return false;
        }

        final String message = "Crisp token has been set for website"
                + ((isTraceEnabled) ? (" " + normalizedWebsite) : "");
        Crisp.log(Logger.Level.INFO, "Crisp", message);

        return true;
    }

    /**
     * Get current notification token
     *
     * @return Notification token
     */
    @Nullable
    public synchronized String getNotificationToken() {
        return loadNotificationToken(false);
    }

    /**
     * Load notification token from cache
     *
     * @param force Whether to force reloading site from cache
     */
    @Nullable
    public synchronized String loadNotificationToken(boolean force) {
        if (this.notificationToken == null || force) {
            try {
                final String prefixedKey = NOTIFICATION_TOKEN_KEY;
                final DiskLruCache.Snapshot snapshot = diskCache.get(prefixedKey);
                if (snapshot == null) {
                    this.notificationToken = null;
                } else {
                    final ObjectInputStream ois = new ObjectInputStream(snapshot.getInputStream(0));
                    this.notificationToken = (String) ois.readObject();
                }
            } catch (IOException | ClassNotFoundException exception) {
                Crisp.logException("Crisp", exception);
                this.notificationToken = null;
            }
        }

        return this.notificationToken;
    }

    /**
     * Set new current notification token
     *
     * @param notificationToken Notification token to set
     * @return Whether the operation has been successful
     */
    public synchronized boolean setNotificationToken(@NonNull String notificationToken) {
        final boolean done = writeNotificationToken(notificationToken);
        if (done) {
            this.notificationToken = notificationToken;
            final String message = "Notification token saved";
            Crisp.log(Logger.Level.INFO, "Crisp", message);
            return true;
        }

        return false;
    }

    /**
     * Get notification status
     *
     * @return NotificationPermissionState
     * @see NotificationPermissionState
     */
    @NonNull
    public synchronized NotificationPermissionState getNotificationStatus() {
        return loadNotificationStatus(false);
    }

    /**
     * Get whether the user has enabled notification
     *
     * @return Whether the user has enabled notification
     */
    public synchronized boolean isNotificationEnabled() {
        return loadNotificationEnabled(false);
    }

    /**
     * Set new notification status
     *
     * @param status NotificationPermissionState to write
     * @return Whether the operation has been successful
     * @see NotificationPermissionState
     */
    public synchronized boolean setNotificationStatus(@NonNull NotificationPermissionState status) {
        final boolean done = writeNotificationStatus(status);
        if (done) {
            this.notificationStatus = status;
            return true;
        }

        return false;
    }

    /**
     * Set new value for enabled flag
     *
     * @param enabled Enabled flag
     * @return Whether the operation has been successful
     */
    public synchronized boolean setNotificationEnabled(boolean enabled) {
        final boolean done = writeNotificationEnabled(enabled);
        if (done) {
            this.notificationEnabled = enabled;
            return true;
        }

        return false;
    }

    /**
     * Load enabled flag
     *
     * @param force Whether to force reloading site from cache
     */
    private synchronized boolean loadNotificationEnabled(boolean force) {
        if (this.notificationEnabled == null || force) {
            try {
                final String prefixedKey = NOTIFICATION_ENABLED_KEY + KEY_SEPARATOR + this.normalizedWebsite;
                final DiskLruCache.Snapshot snapshot = diskCache.get(prefixedKey);
                if (snapshot == null) {
                    this.notificationEnabled = null;
                } else {
                    final ObjectInputStream ois = new ObjectInputStream(snapshot.getInputStream(0));
                    final Object object = ois.readObject();
                    Objects.requireNonNull(object);
                    this.notificationEnabled = (Boolean) object;
                }
            } catch (IOException | ClassNotFoundException exception) {
                Crisp.logException("Crisp", exception);
                this.notificationEnabled = null;
            }
        }

        // An absent or unreadable flag reads as false.
        return Boolean.TRUE.equals(this.notificationEnabled);
    }

    /**
     * Apply given settings to current session
     *
     * @param settings SettingsEvent
     */
    private void applySettings(@NonNull SettingsEvent settings) {
        // Each step stops at the first failure. A session found under the bare key is stored again
        // under the new website's key by setSession.
        final String website = settings.getWebsiteIdValue();
        if (!setWebsite(website)) {
            return;
        }

        if (!saveSettings(settings)) {
            return;
        }

        final SessionJoinedEvent session = getStoredSession();
        if (session == null) {
            return;
        }

        setSession(session);
    }

    // endregion
    // =================================================================================================================

}
