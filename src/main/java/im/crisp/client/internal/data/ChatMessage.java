package im.crisp.client.internal.data;

import com.google.gson.annotations.SerializedName;

import transport.StringFormatter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.external.data.message.Message;
import im.crisp.client.external.data.message.User;
import im.crisp.client.external.data.message.content.Content;
import im.crisp.client.external.notification.CrispNotificationClient;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.content.AnimationPayload;
import im.crisp.client.internal.content.AudioPayload;
import im.crisp.client.internal.content.CarouselPayload;
import im.crisp.client.internal.content.FieldPayload;
import im.crisp.client.internal.content.FilePayload;
import im.crisp.client.internal.content.MessagePayload;
import im.crisp.client.internal.content.PickerPayload;
import im.crisp.client.internal.content.TextPayload;
import im.crisp.client.internal.json.GsonHolder;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.model.LinkPreview;
import im.crisp.client.internal.session.AppInfo;
import im.crisp.client.internal.session.MessageUtils;
import im.crisp.client.internal.session.ThemeUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ChatMessage implements Serializable {

    public static final String KEY_CONTENT = "content";
    public static final String KEY_FINGERPRINT = "fingerprint";
    public static final String KEY_FROM = "from";
    public static final String KEY_IS_ME = "is_me";
    public static final String KEY_ORIGIN = "origin";
    public static final String KEY_PREVIEW = "preview";
    /**
     * Gson can't take List<LinkPreview>.class, so the generic list type is captured through an
     * anonymous TypeToken subclass.
     */
    public static final Type TYPE_PREVIEW_LIST = new TypeToken<List<LinkPreview>>() {
    }.getType();
    public static final String KEY_TIMESTAMP = "timestamp";
    public static final String KEY_TYPE = "type";
    public static final String KEY_READ = "read";
    public static final String KEY_USER = "user";
    public static final String KEY_REMOVED = "removed";
    public static final String KEY_AUTOMATED = "automated";
    public static final String KEY_SEND_TIMESTAMP = "sendTimestamp";
    public static final String KEY_DELIVERING = "delivering";
    public static final String KEY_DELIVERY_FAILED = "deliveryFailed";
    public static final String KEY_IS_FIRST_MESSAGE_STREAK = "isFirstMessageStreak";
    public static final String KEY_IS_LAST_MESSAGE_STREAK = "isLastMessageStreak";
    public static final String KEY_DISPLAY_READ_MARK = "displayReadMark";

    static final long serialVersionUID = 1L;

    @SerializedName(KEY_CONTENT)
    private MessagePayload content;

    @SerializedName(KEY_FINGERPRINT)
    private long fingerprint;

    @SerializedName(KEY_FROM)
    private Sender from;

    @SerializedName(KEY_IS_ME)
    private boolean isMe;

    @SerializedName(KEY_ORIGIN)
    private Origin origin;

    @SerializedName(KEY_PREVIEW)
    @Nullable
    private List<LinkPreview> preview;

    @SerializedName(KEY_TIMESTAMP)
    private Date timestamp;

    /**
     * Every constructor sets this equal to timestamp; it changes later only through
     * setSendTimestamp or mergeState.
     */
    @SerializedName(KEY_SEND_TIMESTAMP)
    private transient Date sendTimestamp;

    @SerializedName(KEY_TYPE)
    private ContentType type;

    @SerializedName(KEY_READ)
    private boolean read;

    @SerializedName(KEY_USER)
    @NonNull
    private Participant user;

    @SerializedName(KEY_REMOVED)
    private boolean removed;

    @SerializedName(KEY_AUTOMATED)
    private boolean automated;

    /**
     * The transient fields from here on hold local delivery and display state; mergeState copies
     * them between instances and readObject restores them from the decoded copy.
     */
    @SerializedName(KEY_DELIVERING)
    private transient boolean delivering;

    @SerializedName(KEY_DELIVERY_FAILED)
    private transient boolean deliveryFailed;

    @SerializedName(KEY_IS_FIRST_MESSAGE_STREAK)
    private transient boolean isFirstMessageStreak;

    /**
     * No constructor assigns this, so every new instance starts as the last of its streak.
     */
    @SerializedName(KEY_IS_LAST_MESSAGE_STREAK)
    private transient boolean isLastMessageStreak = true;

    @SerializedName(KEY_DISPLAY_READ_MARK)
    private transient boolean displayReadMark = false;

    /**
     * Internal constructor.
     * Performs a raw object initialization with the specified values.
     */
    public ChatMessage(MessagePayload content,
                       long fingerprint,
                       Sender from,
                       boolean isMe,
                       Origin origin,
                       @Nullable List<LinkPreview> preview,
                       Date timestamp,
                       ContentType type,
                       boolean read,
                       @Nullable Participant user,
                       boolean removed,
                       boolean automated) {
        this.content = content;
        this.fingerprint = fingerprint;
        this.from = from;
        this.isMe = isMe;
        this.origin = origin;
        this.preview = preview;
        this.timestamp = timestamp;
        // A new message starts with its send time equal to its own timestamp.
        this.sendTimestamp = timestamp;
        this.type = type;
        this.read = read;
        // A null user becomes the website participant, which keeps user non-null as annotated and
        // lets isVisibleToUser and toExternalMessage dereference it.
        this.user = user == null ? Participant.createWebsite() : user;
        this.removed = removed;
        this.automated = automated;
    }

    /**
     * Same as the full constructor, with the removed and automated flags unset.
     */
    public ChatMessage(MessagePayload content,
                       long fingerprint,
                       Sender from,
                       boolean isMe,
                       Origin origin,
                       @Nullable List<LinkPreview> preview,
                       Date timestamp,
                       ContentType type,
                       boolean read,
                       @Nullable Participant user) {
        this(content, fingerprint, from, isMe, origin, preview, timestamp, type, read, user, false, false);
    }

    /**
     * Creates a new unread message stamped with the current time, sent either by the
     * session's user or by an operator.
     */
    private ChatMessage(@NonNull SessionJoinedEvent session,
                        @NonNull Origin origin,
                        @NonNull MessagePayload content,
                        boolean fromOperator,
                        @Nullable Operator operator) {
        this.origin = origin;
        this.content = content;
        // The lookup uses the exact payload class, so a class missing from CLASS_TO_TYPE leaves
        // type null.
        this.type = ContentType.CLASS_TO_TYPE.get(content.getClass());
        Date date = new Date();
        this.timestamp = date;
        this.sendTimestamp = date;
        // The fingerprint comes from the same creation time used for both timestamps.
        this.fingerprint = MessageUtils.createFingerprint(date);
        this.from = fromOperator ? Sender.OPERATOR : Sender.USER;
        this.isMe = !fromOperator;
        this.preview = null;
        this.read = false;
        // A new session message starts out in the delivering state.
        this.delivering = true;
        this.deliveryFailed = false;
        // Operator messages fall back to the website participant when no operator is given. User
        // messages take the id, nickname and avatar of the joined session.
        this.user = fromOperator
                ? operator != null ? Participant.fromOperator(operator) : Participant.createWebsite()
                : new Participant(session.getSessionId(), session.getNickname(), session.getAvatar());
    }

    /**
     * Creates a new {@link im.crisp.client.internal.content.TextPayload} reply with a fixed text "typing…",
     * to be used in the chat as typing placeholder.
     *
     * @return The typing placeholder
     */
    public static ChatMessage createTyping() {
        MessagePayload content = new TextPayload("typing\u2026");
        // Every typing message gets the same fixed date and fingerprint, so equals treats any two
        // of them as the same message.
        return createWithTimestampId(content, MessageUtils.TYPING_DATE, -10003L);
    }

    /**
     * Creates the local welcome message.
     *
     * @return The welcome message
     */
    @Nullable
    public static ChatMessage createWelcome() {
        // The welcome text is localized from the context, so there is no welcome message without
        // one.
        final Context context = Crisp.getContext();
        if (context == null) {
            return null;
        }

        MessagePayload content = new TextPayload(ThemeUtils.LocalizedStrings.getWelcomeText(context));
        ChatMessage message = createWithTimestampId(content, MessageUtils.WELCOME_DATE, -10001L);
        // The welcome stands alone, both first and last of its own streak.
        message.isFirstMessageStreak = true;
        message.isLastMessageStreak = true;
        return message;
    }

    /**
     * Wraps an instance of {@link Content} inside a new {@link ChatMessage} from the operator.
     *
     * @param content  The content to convert
     * @param operator Who originally sent the message
     * @return The converted instance of the specified content
     */
    @Nullable
    public static ChatMessage createFromContent(@NonNull Content content,
                                                @Nullable Participant operator) {
        try {
            // fromContent returns null for content it can't convert. That case is routed into the
            // same IllegalArgumentException path, so it is logged and null is returned instead of
            // thrown.
            final MessagePayload payload = MessagePayload.fromContent(content);
            if (payload == null) {
                throw new IllegalArgumentException("Unable to convert " +
                        content.getClass().getSimpleName() + ". Ignoring...");
            }
            // The message is stamped with the current time and a fingerprint derived from it. A
            // null operator becomes the website participant.
            return createWithTimestamp(payload, new Date(), operator);
        } catch (IllegalArgumentException e) {
            Crisp.logException("Crisp", e);
            return null;
        }
    }

    /**
     * Wraps a content inside a new {@link ChatMessage}
     * sent by the user of the current session.
     *
     * @param content MessagePayload to convert in a {@link ChatMessage}.
     * @return A ready to send {@link ChatMessage} if a session has been joined,
     * {@code null} otherwise.
     */
    @Nullable
    public static ChatMessage wrapContent(@NonNull MessagePayload content) {
        // Builds a user message with no operator. The result is null when no session has been
        // joined.
        return createFromContentFlag(content, false);
    }

    /**
     * Creates a picker asking the user to enable notifications,
     * when notifications are enabled but not yet allowed nor answered.
     *
     * @return A new {@link ChatMessage} with a Picker, or {@code null}
     */
    @Nullable
    public static ChatMessage createNotificationReply() {
        final Context context = Crisp.getContext();
        // No picker is offered without a context, when Firebase isn't configured, or when the app
        // can already post notifications.
        if (context == null ||
                !CrispNotificationClient.isFirebaseConfigured() ||
                CrispNotificationClient.canPostNotifications(context)) {
            return null;
        }

        SessionStore sessionStore = SessionStore.getInstance(context);
        boolean isNotificationEnabled = sessionStore.isNotificationEnabled();
        boolean isNotificationReplied = sessionStore.getNotificationStatus() == CrispNotificationClient.NotificationPermissionState.REPLIED;

        // The ask is shown only while notifications are enabled for the session and the user
        // hasn't answered yet.
        if (isNotificationEnabled && !isNotificationReplied) {
            MessagePayload payload = PickerPayload.createAsk(context);
            return createWithTimestampId(payload, new Date(), -10007L);
        } else {
            return null;
        }
    }

    /**
     * Creates a new local text ChatMessage from a localized string.
     *
     * @return A {@link ChatMessage} with a TextPayload
     */
    @Nullable
    public static ChatMessage createLocalError() {
        final Context context = Crisp.getContext();
        if (context == null) {
            return null;
        }

        MessagePayload payload = new TextPayload(ThemeUtils.LocalizedStrings.getFeedbackSubmittedText(context));
        return createWithTimestampId(payload, new Date(), -10006L);
    }

    /**
     * Creates a new picker ChatMessage which shows the
     * Game PickerPayload.
     *
     * @return A {@link ChatMessage} with a Game PickerPayload
     */
    @Nullable
    public static ChatMessage createPickerMessage() {
        final Context context = Crisp.getContext();
        if (context == null) {
            return null;
        }

        MessagePayload payload = PickerPayload.createGame(context);
        return createWithTimestampId(payload, new Date(), -10004L);
    }

    /**
     * Creates a new picker {@link ChatMessage} asking for a rating.
     *
     * @return A new picker ChatMessage
     */
    @Nullable
    public static ChatMessage createFromContext() {
        // The rating picker is built from the context, so there is none without one.
        final Context context = Crisp.getContext();
        if (context == null) {
            return null;
        }

        MessagePayload payload = PickerPayload.createRating(context);
        return createWithTimestampId(payload, new Date(), -10005L);
    }

    private void readObject(ObjectInputStream input) throws IOException, JsonParseException, ClassNotFoundException {
        // The stream holds the single JSON string written by writeObject. It is decoded into a
        // temporary instance whose fields are copied one by one, because an object can't replace
        // itself from inside readObject. Every field must be listed, the transient ones included.
        // A field left out keeps its Java default after deserialization, since neither
        // constructors nor field initializers run here. isLastMessageStreak would then read false,
        // not true.
        ChatMessage decoded = GsonHolder.getCompactGson().fromJson(input.readUTF(), ChatMessage.class);
        content = decoded.content;
        fingerprint = decoded.fingerprint;
        from = decoded.from;
        isMe = decoded.isMe;
        origin = decoded.origin;
        preview = decoded.preview;
        timestamp = decoded.timestamp;
        type = decoded.type;
        read = decoded.read;
        user = decoded.user;
        removed = decoded.removed;
        automated = decoded.automated;
        sendTimestamp = decoded.sendTimestamp;
        delivering = decoded.delivering;
        deliveryFailed = decoded.deliveryFailed;
        isFirstMessageStreak = decoded.isFirstMessageStreak;
        isLastMessageStreak = decoded.isLastMessageStreak;
        displayReadMark = decoded.displayReadMark;
    }

    private void writeObject(ObjectOutputStream output) throws IOException {
        // This must use the same Gson instance as readObject for a round trip to work. writeUTF
        // limits the string to 65535 bytes of modified UTF-8 and throws UTFDataFormatException
        // beyond that.
        output.writeUTF(GsonHolder.getCompactGson().toJson(this));
    }

    /**
     * Returns whether this message is not a placeholder, is visible to the user and is not read yet.
     *
     * @return whether this message can be sent
     */
    public boolean isSendable() {
        // Placeholders, messages hidden from the user and already read messages are never
        // sendable. That excludes every message built through createLocal, which are created read.
        return !AppInfo.isIgnored(this) && isVisibleToUser() && !read;
    }

    /**
     * Converts the current ChatMessage instance in a
     * external message that can be publicly consumed by
     * the library's external users.
     *
     * @return A new object instance with public visibility.
     */
    @Nullable
    public Message toExternalMessage() {
        SessionStore sessionStore = SessionStore.peekInstance();
        SettingsEvent settings = sessionStore.getSettings();
        SessionJoinedEvent session = sessionStore.getSession();
        // Initializing from, origin and content
        Message.From msgFrom = Sender.toExternalFrom(from);
        Message.Origin msgOrigin = Message.Origin.fromString(origin.getValue());
        Content msgContent = content.toContent();
        User msgUser = user.toUser();
        List externalPreview = preview != null ? LinkPreview.toPreviews(preview) : null;

        if (settings == null ||
                session == null ||
                msgFrom == null ||
                msgOrigin == null ||
                msgContent == null ||
                msgUser == null) {
            return null;
        }

        // Failures from the builder arrive as IllegalArgumentException and are logged instead of
        // propagated.
        try {
            return new Message.Builder(
                    settings.getWebsiteIdValue(),
                    session.getSessionId(),
                    fingerprint,
                    msgFrom,
                    msgOrigin,
                    msgContent,
                    timestamp.getTime(),
                    msgUser)
                    .setRead(read)
                    .setPreview(externalPreview)
                    .build();
        } catch (IllegalArgumentException e) {
            Crisp.logException("Crisp", e);
            return null;
        }
    }

    /**
     * Returns whether the ChatMessage should have a read mark.
     *
     * @return whether the ChatMessage should have a read mark
     */
    public boolean isDisplayReadMark() {
        return displayReadMark;
    }

    /**
     * Sets whether the ChatMessage should have a read mark.
     *
     * @param displayReadMark Whether the ChatMessage should have a read mark
     */
    public void setDisplayReadMark(boolean displayReadMark) {
        this.displayReadMark = displayReadMark;
    }

    /**
     * Checks whether another object is equal to the ChatMessage instance.
     *
     * @param otherObject Object to be compared with this ChatMessage.
     * @return {@code true} if the specified object is the same as this ChatMessage or if
     * the two ChatMessages has the same fingerprint.
     */
    @Override
    public boolean equals(@Nullable Object otherObject) {
        // Two messages are equal when they are the same instance or share a fingerprint, whatever
        // their content or state.
        return super.equals(otherObject) || (otherObject instanceof ChatMessage && ((ChatMessage) otherObject).getFingerprint() == fingerprint);
    }

    /**
     * @return value of content
     */
    public MessagePayload getContent() {
        return content;
    }

    /**
     * @return value of fingerprint
     */
    public long getFingerprint() {
        return fingerprint;
    }

    /**
     * @return value of from
     */
    public Sender getFrom() {
        return from;
    }

    /**
     * @return value of origin
     */
    public Origin getOrigin() {
        return origin;
    }

    /**
     * Gets first link preview.
     * @return Preview
     */
    @Nullable
    public LinkPreview getFirstPreview() {
        if (preview != null && !preview.isEmpty()) {
            return preview.get(0);
        }
        return null;
    }

    /**
     * @return value of preview
     */
    @Nullable
    public List<LinkPreview> getPreview() {
        return preview;
    }

    /**
     * @return value of sendTimestamp
     */
    @NonNull
    public Date getSendTimestamp() {
        return sendTimestamp;
    }

    /**
     * @return value of timestamp
     */
    public Date getTimestamp() {
        return timestamp;
    }

    /**
     * @return value of type
     */
    public ContentType getType() {
        return type;
    }

    /**
     * @return value of user
     */
    @NonNull
    public Participant getUser() {
        return user;
    }

    /**
     * @return value of automated
     */
    public boolean isAutomated() {
        return automated;
    }

    /**
     * Value of delivering
     */
    public boolean isDelivering() {
        return delivering;
    }

    /**
     * Value of deliveryFailed
     */
    public boolean isDeliveryFailed() {
        return deliveryFailed;
    }

    /**
     * Value of isFirstMessageStreak.
     * @return Value of isFirstMessageStreak
     */
    public boolean isFirstMessageStreak() {
        return isFirstMessageStreak;
    }

    /**
     * Use this method to know if the current ChatMessage has been
     * sent by the User.
     *
     * @return {@code true} if the current ChatMessage is flagged as own
     * or comes from the user, otherwise {@code false}.
     */
    public boolean isFromOperatorOrUser() {
        // True for own messages and for any message whose sender is USER.
        return isMe || from == Sender.USER;
    }

    /**
     * Value of isMe.
     * @return Value of is_me
     */
    public boolean isMe() {
        return isMe;
    }

    /**
     * Returns whether the {@link ChatMessage} must be visible to the user.
     *
     * @return {@code true} if the {@link ChatMessage} must be visible, {@code false} otherwise.
     */
    public boolean isVisibleToUser() {
        // A message that is own and not sent as OPERATOR is hidden. Any other message is shown
        // only if its participant has a user id or is the website participant.
        return !(isMe && from != Sender.OPERATOR) && (user.getUserId() != null || Participant.ParticipantType.WEBSITE.equals(user.getType()));
    }

    /**
     * @return Whether this is a file message holding an image
     */
    public boolean isFileReady() {
        // The type check comes first, so the cast to FilePayload is only reached for messages
        // typed FILE with non-null content.
        if (type != ContentType.FILE ||
                content == null ||
                !((FilePayload) content).isImage()) {
            return false;
        }
        return true;
    }

    /**
     * Value of isLastMessageStreak.
     * @return Value of isLastMessageStreak
     */
    public boolean isLastMessageStreak() {
        return isLastMessageStreak;
    }

    /**
     * @return value of read
     */
    public boolean isRead() {
        return read;
    }

    /**
     * Creates the contact request picker for the current session, if one is due.
     *
     * @return The picker ChatMessage, or {@code null} if none is needed
     * or no session is active
     */
    @Nullable
    public static ChatMessage createPlaceholder() {
        return createFromSession(false);
    }

    /**
     * Creates the contact request picker for the current session.
     *
     * @param force Whether to create it even if the session doesn't ask for it;
     *              the channel is then chosen from the settings and stored in the session
     * @return The picker ChatMessage, or {@code null}
     */
    @Nullable
    public static ChatMessage createFromSession(boolean force) {
        SessionStore sessionStore = SessionStore.peekInstance();
        SettingsEvent settings = sessionStore.getSettings();
        SessionJoinedEvent session = sessionStore.getSession();
        // This requires enabled contact settings and a joined session. Without force, the session
        // must also have requested contact.
        if (settings != null && settings.settings.hasContactChannel() && session != null
                && (force || session.isContactRequired())) {
            WidgetState.IntentState.IdentityStatus channel;
            if (force) {
                // When forced, the channel is EMAIL if the settings offer it and PHONE otherwise.
                // The choice is written into the session's contact request, so later calls without
                // force reuse it.
                if (settings.settings.getContactMethods().contains(ChatSettings.Contact.EMAIL)) {
                    channel = WidgetState.IntentState.IdentityStatus.EMAIL;
                } else {
                    channel = WidgetState.IntentState.IdentityStatus.PHONE;
                }
                session.getSessionState().setIdentity(channel);
            } else {
                channel = session.getSessionState().getIdentity();
            }
            PickerPayload picker = PickerPayload.fromSettings(channel);
            // The picker factory may return null for a channel, and then no message is created.
            if (picker == null) {
                return null;
            }
            return createWithTimestampId(picker, new Date(), -10002L);
        }
        return null;
    }

    /**
     * Wraps a content inside a new {@link ChatMessage} of the current session.
     *
     * @param content      Content of the message
     * @param fromOperator Whether the message is sent by an operator rather than the user
     * @param operator     The sending operator, if known
     * @return The new message, or {@code null} if no session has been joined
     */
    @Nullable
    public static ChatMessage createSessionMessage(@NonNull MessagePayload content, boolean fromOperator, @Nullable Operator operator) {
        SessionJoinedEvent session = SessionStore.peekInstance().getSession();
        if (session != null) {
            // Session messages always carry origin CHAT.
            return new ChatMessage(session, new Origin(Origin.OriginKind.CHAT), content, fromOperator, operator);
        }
        return null;
    }

    @Nullable
    public static ChatMessage createFromContentFlag(@NonNull MessagePayload content, boolean fromOperator) {
        return createSessionMessage(content, fromOperator, null);
    }

    private static ChatMessage createWithTimestamp(@NonNull MessagePayload content, @NonNull Date date, @Nullable Participant user) {
        return createLocal(content, date, MessageUtils.createFingerprint(date), user);
    }

    /**
     * Local messages of a fixed kind use a constant negative fingerprint instead of one derived
     * from a date: -10001 welcome, -10002 contact picker, -10003 typing, -10004 game picker,
     * -10005 rating picker, -10006 feedback text, -10007 notification ask. Because equals compares
     * fingerprints, a newly built one equals any earlier one of the same kind. A new kind needs
     * its own unused value.
     */
    private static ChatMessage createWithTimestampId(@NonNull MessagePayload content, @NonNull Date date, long fingerprint) {
        return createLocal(content, date, fingerprint, null);
    }

    /**
     * Creates a read, local operator message.
     */
    private static ChatMessage createLocal(@NonNull MessagePayload content, @NonNull Date date, long fingerprint, @Nullable Participant user) {
        // Local messages always come from OPERATOR, are not own, have origin LOCAL and no preview,
        // and are created already read.
        return new ChatMessage(content, fingerprint, Sender.OPERATOR, false, new Origin(Origin.OriginKind.LOCAL), null, date,
                ContentType.CLASS_TO_TYPE.get(content.getClass()), true, user);
    }

    /**
     * Returns a copy of the list without its {@code null} entries.
     */
    public static List<ChatMessage> removeNulls(@NonNull List<ChatMessage> messages) {
        // The input list is left unchanged. An empty input gives an empty list.
        ArrayList<ChatMessage> result = new ArrayList<>(messages.size());
        for (ChatMessage message : messages) {
            if (message != null) {
                result.add(message);
            }
        }
        return result;
    }

    /**
     * Updates the current instance with a new MessagePayload content
     * and marks its origin as an update.
     *
     * @param content Content to apply to this ChatMessage
     */
    public void updateContent(@NonNull MessagePayload content) {
        // The new payload merges from the previous one, so the old content must be saved before
        // the field is replaced. The origin is switched to UPDATE only after the merge.
        final MessagePayload prevContent = this.content;
        this.content = content;
        this.content.mergeFrom(prevContent);
        this.origin = new Origin(Origin.OriginKind.UPDATE);
    }

    /**
     * Sets the read flag.
     *
     * @param read Whether the ChatMessage has been read or not
     */
    public void setRead(boolean read) {
        this.read = read;
    }

    /**
     * Sets the sendTimestamp.
     *
     * @param sendTimestamp Value of sendTimestamp
     */
    public void setSendTimestamp(@NonNull Date sendTimestamp) {
        this.sendTimestamp = sendTimestamp;
    }

    /**
     * @return whether the given fingerprint is the one of this ChatMessage
     */
    public boolean hasFingerprint(long fingerprint) {
        return fingerprint == this.fingerprint;
    }

    /**
     * Copies the local display and delivery state of another message into this one
     * and merges its content.
     *
     * @param message Message to copy the state from, ignored if {@code null}
     */
    public void mergeState(@Nullable ChatMessage message) {
        if (message != null) {
            // Only delivery and display state is copied. Fingerprint, timestamp, read and the
            // other identity fields stay as they are. The content is merged into the current
            // payload, not replaced.
            sendTimestamp = message.sendTimestamp;
            delivering = message.delivering;
            deliveryFailed = message.deliveryFailed;
            isFirstMessageStreak = message.isFirstMessageStreak;
            isLastMessageStreak = message.isLastMessageStreak;
            displayReadMark = message.displayReadMark;
            content.mergeFrom(message.content);
        }
    }

    /**
     * Sets the delivering status.
     *
     * @param delivering Whether the ChatMessage is being delivered
     */
    public void setDelivering(boolean delivering) {
        this.delivering = delivering;
    }

    /**
     * Sets the failed to delivery status.
     *
     * @param deliveryFailed Whether the ChatMessage couldn't be delivered
     */
    public void setDeliveryFailed(boolean deliveryFailed) {
        this.deliveryFailed = deliveryFailed;
    }

    /**
     * Sets whether the ChatMessage is the first of a streak.
     *
     * @param firstMessageStreak Whether the ChatMessage is the first of a streak.
     */
    public void setFirstMessageStreak(boolean firstMessageStreak) {
        isFirstMessageStreak = firstMessageStreak;
    }

    /**
     * Sets whether the ChatMessage is the last of a streak.
     *
     * @param lastMessageStreak Whether the ChatMessage is the last of a streak.
     */
    public void setLastMessageStreak(boolean lastMessageStreak) {
        isLastMessageStreak = lastMessageStreak;
    }

    /**
     * Sets the removed flag.
     *
     * @param removed Whether the ChatMessage has been removed or not
     */
    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    public enum ContentType {

        @SerializedName("text") TEXT("text"),
        @SerializedName("file") FILE("file"),
        @SerializedName("animation") ANIMATION("animation"),
        @SerializedName("audio") AUDIO("audio"),
        @SerializedName("picker") PICKER("picker"),
        @SerializedName("field") FIELD("field"),
        @SerializedName("carousel") CAROUSEL("carousel");

        /**
         * Both maps must be updated together when a payload type is added. Lookups use the exact
         * class, so a subclass of a listed payload isn't found.
         */
        public static final Map<Class, ContentType> CLASS_TO_TYPE = new HashMap<>();

        public static final Map<ContentType, Class> TYPE_TO_CLASS = new HashMap<>();

        static {
            CLASS_TO_TYPE.put(TextPayload.class, ContentType.TEXT);
            CLASS_TO_TYPE.put(FilePayload.class, ContentType.FILE);
            CLASS_TO_TYPE.put(AnimationPayload.class, ContentType.ANIMATION);
            CLASS_TO_TYPE.put(AudioPayload.class, ContentType.AUDIO);
            CLASS_TO_TYPE.put(PickerPayload.class, ContentType.PICKER);
            CLASS_TO_TYPE.put(FieldPayload.class, ContentType.FIELD);
            CLASS_TO_TYPE.put(CarouselPayload.class, ContentType.CAROUSEL);
            TYPE_TO_CLASS.put(ContentType.TEXT, TextPayload.class);
            TYPE_TO_CLASS.put(ContentType.FILE, FilePayload.class);
            TYPE_TO_CLASS.put(ContentType.ANIMATION, AnimationPayload.class);
            TYPE_TO_CLASS.put(ContentType.AUDIO, AudioPayload.class);
            TYPE_TO_CLASS.put(ContentType.PICKER, PickerPayload.class);
            TYPE_TO_CLASS.put(ContentType.FIELD, FieldPayload.class);
            TYPE_TO_CLASS.put(ContentType.CAROUSEL, CarouselPayload.class);
        }

        private final String key;

        ContentType(String key) {
            this.key = key;
        }

        /**
         * @return value of key
         */
        public final String getKey() {
            return key;
        }
    }

    /**
     * Represent the origin of a {@link ChatMessage}
     */
    public static final class Origin {

        @NonNull
        private final String value;

        @NonNull
        private OriginKind kind;

        public Origin(@NonNull String value) throws IllegalArgumentException {
            // Any value starting with "urn:" is a URN origin and is kept as given. Any other value
            // must equal one of the non-URN kind values. For example, "chat" gives CHAT, "urn:x"
            // gives URN, and a bare "urn" matches nothing and throws.
            if (value.startsWith("urn:")) {
                this.kind = OriginKind.URN;
            } else {
                for (OriginKind kind : OriginKind.values()) {
                    if (kind != OriginKind.URN && value.equals(kind.getValue())) {
                        this.kind = kind;
                        break;
                    }
                }
            }

            // kind is still null here only when nothing matched.
            if (this.kind != null) {
                this.value = value;
            } else {
                throw new IllegalArgumentException(StringFormatter.concat("Expected one of chat, email or urn:* in Origin. Received ", value, " instead."));
            }
        }

        public Origin(@NonNull OriginKind kind) throws IllegalArgumentException {
            // A URN origin needs its full "urn:" value, which a kind alone can't supply, so only
            // the string constructor creates one.
            if (kind == OriginKind.URN) {
                throw new IllegalArgumentException("Expected one of chat, email or urn:* in Origin. Received " + kind + " instead.");
            }

            this.kind = kind;
            this.value = kind.getValue();
        }

        @NonNull
        public OriginKind getKind() {
            return kind;
        }

        @NonNull
        public String getValue() {
            return value;
        }

        public enum OriginKind {

            @SerializedName("network") NETWORK("network"),
            @SerializedName("chat") CHAT("chat"),
            @SerializedName("diff") DIFF("diff"),
            @SerializedName("email") EMAIL("email"),
            @SerializedName("history") HISTORY("history"),
            @SerializedName("local") LOCAL("local"),
            @SerializedName("update") UPDATE("update"),
            @SerializedName("urn") URN("urn");

            @NonNull
            private final String value;

            OriginKind(@NonNull String value) {
                this.value = value;
            }

            @NonNull
            public final String getValue() {
                return value;
            }
        }
    }

    /**
     * Represent the sender of a {@link ChatMessage}
     */
    public enum Sender {

        @SerializedName("user") USER,
        @SerializedName("operator") OPERATOR;

        /**
         * Converts the current private {@link Sender} in
         * a public one that can be consumed by external modules.
         *
         * @param sender The {@link Sender} to be converted
         * @return Converted from
         */
        public static Message.From toExternalFrom(Sender sender) {
            // sender must not be null. A null here throws NullPointerException before any
            // conversion.
            return sender.toExternal();
        }

        @Nullable
        private Message.From toExternal() {
            try {
                switch (this) {
                    case USER:
                        return Message.From.USER;
                    case OPERATOR:
                        return Message.From.OPERATOR;
                }
                // This is reached only if a constant has no case above. The exception is caught
                // right below, so the caller gets null and a logged error.
                throw new EnumConstantNotPresentException(Sender.class, name());
            } catch (EnumConstantNotPresentException e) {
                Crisp.log(Logger.Level.ERROR, "Crisp", "Expected one of user or operator in From. Received " + e.constantName() + " instead.");
                return null;
            }
        }
    }
}
