package im.crisp.client.internal.network.events.inbound;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import im.crisp.client.external.data.Company;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ChatSettings;
import im.crisp.client.internal.data.Operator;
import im.crisp.client.internal.data.WidgetState;
import im.crisp.client.internal.base.BaseInboundEvent;
import im.crisp.client.internal.json.GsonHolder;
import im.crisp.client.internal.model.ResponseMetrics;
import im.crisp.client.internal.model.SessionContext;
import im.crisp.client.internal.model.SessionStatus;
import im.crisp.client.internal.model.SessionStorage;
import im.crisp.client.internal.model.SessionSync;
import im.crisp.client.internal.session.SessionAction;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.event.MessageSync;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * Inbound session joined event.
 */
public final class SessionJoinedEvent extends BaseInboundEvent implements Serializable
{

    static final long serialVersionUID = 1L;

    @SerializedName(value = "session_id")
    private String sessionId;

    @SerializedName(value = "session_hash")
    private String sessionHash;

    @SerializedName(value = "last_active")
    private Date lastActive;

    @SerializedName(value = "buster")
    private long buster;

    @SerializedName(value = "initiated")
    private boolean initiated;

    @SerializedName(value = "socket")
    private boolean socket;

    @SerializedName(value = "email")
    @Nullable
    private String email;

    @SerializedName(value = "phone")
    @Nullable
    private String phone;

    @SerializedName(value = "nickname")
    @Nullable
    private String nickname;

    @SerializedName(value = "avatar")
    @Nullable
    private URL avatar;

    @SerializedName(value = "company")
    @Nullable
    private Company company;

    @SerializedName(value = "segments")
    private List<String> segments;

    @SerializedName(value = "data")
    private JsonObject sessionData;

    @SerializedName(value = "users_available")
    private boolean usersAvailable;

    @SerializedName(value = "last_available")
    private Date lastAvailable;

    @SerializedName(value = "response_metrics")
    private ResponseMetrics responseMetrics;

    @SerializedName(value = "count_operators")
    private int operatorCount;

    @SerializedName(value = "active_operators")
    private List<Operator> activeOperators;

    @SerializedName(value = "status")
    @Nullable
    private SessionStatus status;

    @SerializedName(value = "storage")
    @NonNull
    private SessionStorage storage;

    @SerializedName(value = "sync")
    private SessionSync sync;

    @SerializedName(value = "context")
    private SessionContext context;

    /**
     * Initialize event object.
     */
    public SessionJoinedEvent()
    {
        super();
        // Stamps the event name here so that an instance built by the JSON reader, which goes
        // through this constructor, is tagged as a joined-session event.
        eventName = SESSION_JOINED_EVENT;
    }

    /**
     * True only when settings are cached, a contact channel exists and the stored state is still
     * waiting for a phone, email or contact. Throws if storage was never filled.
     */
    private boolean hasAutomaticChannel()
    {
        SessionStore api = SessionStore.getInstance();
        SettingsEvent cachedSettings = api.getSettings();
        WidgetState sessionState = storage.getState();

        return cachedSettings != null
                && cachedSettings.settings.hasContactChannel()
                && sessionState.isIdentityRequired();
    }

    public static final String SESSION_JOINED_EVENT = "session:joined";

    /**
     * Java serialization goes through a JSON string. The stream holds one UTF string that is
     * parsed into a throwaway instance whose fields are then copied in, so every new field must be
     * added both here and to the JSON mapping.
     */
    private void readObject(ObjectInputStream in)
            throws IOException, JsonParseException {
        String json = in.readUTF();
        SessionJoinedEvent event = GsonHolder.getCompactGson().fromJson(json, SessionJoinedEvent.class);
        // Set again because the copied fields never include the event name.
        this.eventName = SESSION_JOINED_EVENT;
        this.error = event.error;
        this.sessionId = event.sessionId;
        this.sessionHash = event.sessionHash;
        this.lastActive = event.lastActive;
        this.buster = event.buster;
        this.initiated = event.initiated;
        this.socket = event.socket;
        this.email = event.email;
        this.phone = event.phone;
        this.nickname = event.nickname;
        this.avatar = event.avatar;
        this.company = event.company;
        this.segments = event.segments;
        this.sessionData = event.sessionData;
        this.usersAvailable = event.usersAvailable;
        this.lastAvailable = event.lastAvailable;
        this.responseMetrics = event.responseMetrics;
        this.operatorCount = event.operatorCount;
        this.activeOperators = event.activeOperators;
        this.status = event.status;
        this.storage = event.storage;
        this.sync = event.sync;
        this.context = event.context;
    }

    /**
     * writeUTF is limited to 65535 encoded bytes, so a session carrying many stored messages or
     * large data can fail to serialize with an exception.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        String json = GsonHolder.getCompactGson().toJson(this);
        out.writeUTF(json);
    }

    /**
     * Reset the chatbox's session data.
     */
    public void resetSession()
    {
        WidgetState session = getSessionState();
        session.resetIdentity();
    }

    /**
     * Check whether contact details are/were required.
     *
     * @return A boolean value indicating whether contact details are/were required.
     */
    public boolean isContactRequired()
    {
        WidgetState session = getSessionState();
        // Anything other than provided-or-not-required counts as required, including the undecided
        // and phone or email states.
        return session.getIdentity() != WidgetState.IntentState.IdentityStatus.PROVIDED_OR_NOT_REQUIRED;
    }

    /**
     * Sets the session's avatar.
     *
     * @param avatar The avatar to display in the chatbox.
     */
    public void setAvatar(@NonNull URL avatar)
    {
        this.avatar = avatar;
    }

    /**
     * Sets the visitor's nickname.
     *
     * @param nickname The nickname to display in the chatbox.
     */
    public void setNickname(@NonNull String nickname)
    {
        this.nickname = nickname;
    }

    /**
     * Sets the visitor's phone number.
     * @param phone The phone number to use in phone intents.
     */
    public void setPhone(@Nullable String phone)
    {
        this.phone = phone;
        // A new phone number clears the identity decision so it can be worked out again from the
        // settings. A null value is accepted and clears it too.
        getSessionState().resetIdentity();
    }

    /**
     * Get the active operators.
     *
     * @return A list of active operators.
     */
    public List<Operator> getActiveOperators()
    {
        return activeOperators;
    }

    /**
     * Returns a URL to an avatar image chosen for the chatbox.
     *
     * @return A URL to an avatar image chosen for the chatbox.
     */
    @Nullable
    public URL getAvatar()
    {
        return avatar;
    }

    /**
     * Returns the session's buster value.
     *
     * @return The buster value.
     */
    public long getBuster()
    {
        return buster;
    }

    @NonNull
    public MessageSync getSyncState()
    {
        // Throws if the payload had no sync object.
        return sync.getCompose();
    }

    /**
     * Returns the number of operators.
     *
     * @return The number of operators.
     */
    public int getOperatorCount()
    {
        return operatorCount;
    }

    /**
     * Get the active operator with the most recent timestamp.
     *
     * @return The selected operator, or null if there are no active operators.
     */
    @Nullable
    public Operator getEarliestOperator()
    {
        if (activeOperators == null || activeOperators.isEmpty())
            return null;
        List<Operator> sortedOperators = new ArrayList<>(activeOperators);
        Collections.sort(sortedOperators, SessionJoinedEvent::compareByCreation);

        return sortedOperators.get(0);
    }

    /**
     * Returns the last date an operator was available online.
     *
     * @return The last operator's availability date.
     */
    public Date getLastAvailable()
    {
        return lastAvailable;
    }

    public List<ChatMessage> getMessages()
    {
        return sync.getMessages();
    }

    /**
     * Returns the visitor's nickname if they had set one beforehand, in order to present it in the chatbox.
     *
     * @return The visitor's nickname.
     */
    @Nullable
    public String getNickname()
    {
        return nickname;
    }

    public ResponseMetrics getResponseMetrics()
    {
        return responseMetrics;
    }

    /**
     * Returns the session hash.
     *
     * @return The session hash.
     */
    public String getSessionHash()
    {
        return sessionHash;
    }

    /**
     * Returns the session's identifier.
     *
     * @return The ID of the current session.
     */
    public String getSessionId()
    {
        return sessionId;
    }

    /**
     * Get the current session state.
     *
     * @return The current session state.
     */
    @NonNull
    public WidgetState getSessionState()
    {
        return storage.getState();
    }

    /**
     * Get the session's status.
     *
     * @return The session's status.
     */
    @Nullable
    public SessionStatus getStatus()
    {
        return status;
    }

    public List<ChatMessage> getStoredMessages()
    {
        return storage.getMessages();
    }

    /**
     * Returns whether user is online.
     *
     * @return {@code true} if a user is online, {@code false} otherwise.
     */
    public boolean isUsersAvailable()
    {
        return usersAvailable;
    }

    /**
     * Request a sync with the server.
     */
    public void sync()
    {
        sync.copyMessages();
    }

    /**
     * Update the contact requirement from the cached settings, unless it was already decided.
     *
     * @return A boolean value indicating whether the requirement has been updated.
     */
    public boolean updateContactRequirement()
    {
        WidgetState session = getSessionState();
        // Once decided, the requirement is kept so that settings changes do not overwrite a
        // visitor's state.
        if (session.isAlertComplete())
            return false;

        SessionStore cache = SessionStore.getInstance();
        boolean isOptional = cache.hasUnsentMessages();
        SettingsEvent cachedSettings = cache.getSettings();
        boolean hasIdentity = cachedSettings != null
                && cachedSettings.settings.hasContactChannel();
        // With no cached settings an empty set stands in, which leads to provided-or-not-required
        // below.
        Collection<ChatSettings.Contact> contactMethods = cachedSettings != null
                ? cachedSettings.settings.getContactMethods()
                : EnumSet.noneOf(ChatSettings.Contact.class);
        int contactCount = contactMethods.size();
        // The array is only read at index 0 when the count is neither 0 nor 2, so for a single
        // method it holds the one method.
        ChatSettings.Contact[] methods = new ChatSettings.Contact[contactCount];
        contactMethods.toArray(methods);
        // Two contact methods leave the choice open; a single one picks phone or email
        session.setIdentityWithAlerts(
                !isOptional,
                hasIdentity,
                !hasIdentity || contactCount == 0
                        ? WidgetState.IntentState.IdentityStatus.PROVIDED_OR_NOT_REQUIRED
                        : contactCount == 2 ? WidgetState.IntentState.IdentityStatus.UNDECIDED
                        : methods[0] == ChatSettings.Contact.PHONE
                        ? WidgetState.IntentState.IdentityStatus.PHONE
                        : WidgetState.IntentState.IdentityStatus.EMAIL
        );
        return true;
    }

    /**
     * Reset pending intents.
     *
     * @return A boolean value indicating whether intents were reset or not.
     */
    public boolean resetPendingState()
    {
        WidgetState session = getSessionState();
        // Returns false without touching state, so callers can skip redundant updates.
        if (session.hasNoPendingIntents())
            return false;
        session.resetIntents();
        return true;
    }

    /**
     * Check if the session is awaiting an email.
     *
     * @return A boolean value indicating whether an email is awaited.
     */
    public boolean isAwaitingEmail()
    {
        return storage.getState().getIdentity() == WidgetState.IntentState.IdentityStatus.EMAIL;
    }

    /**
     * Check if the session is awaiting a phone number.
     *
     * @return A boolean value indicating whether a phone number is awaited.
     */
    public boolean isAwaitingPhone()
    {
        return storage.getState().getIdentity() == WidgetState.IntentState.IdentityStatus.PHONE;
    }

    public boolean isAutomaticReplyEnabled()
    {
        SessionStore api = SessionStore.getInstance();
        SettingsEvent cachedSettings = api.getSettings();
        // Both flags are needed: forced identification in settings, and a contact channel the
        // session still awaits.
        return cachedSettings != null
                && cachedSettings.settings.isForceIdentify()
                && hasAutomaticChannel();
    }

    /**
     * Configure the visitor's associated company data.
     *
     * @param company The visitor's company data.
     */
    public void setCompany(@NonNull Company company)
    {
        this.company = company;
    }

    /**
     * Sets the visitor's email address.
     *
     * @param email The email address to use in email intents.
     */
    public void setEmail(@NonNull String email)
    {
        this.email = email;
        getSessionState().resetIdentity();
    }

    /**
     * Merge current session data with new key-values.
     *
     * @param data Data to be added to the map of {@link #sessionData}.
     */
    public void mergeData(@NonNull JsonObject data)
    {
        // Created lazily because the payload may omit "data". Keys in the argument overwrite
        // existing ones of the same name.
        if (sessionData == null)
        {
            sessionData = new JsonObject();
        }
        for (Map.Entry<String, JsonElement> entry : data.entrySet())
        {
            sessionData.add(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Set session segments.
     *
     * @param segments New segments.
     * @param replace Whether to replace current segments or not.
     */
    public void setSegments(@NonNull List<String> segments, boolean replace)
    {
        if (replace)
            this.segments = segments;
        else if (this.segments == null)
            this.segments = new ArrayList<>(segments);
        else
            this.segments.addAll(segments);
    }

    // Most recent timestamp first
    private static int compareByCreation(Operator a, Operator b)
    {
        // Reversed argument order gives a descending sort, newest first. It throws if an operator
        // has no timestamp.
        return Long.compare(b.getTimestamp().getTime(), a.getTimestamp().getTime());
    }

    /**
     * Sets the last date an operator was available online.
     *
     * @param lastAvailable The last operator's availability date.
     */
    public void setLastAvailable(@NonNull Date lastAvailable)
    {
        this.lastAvailable = lastAvailable;
    }

    /**
     * Sets the status of operator availability.
     *
     * @param usersAvailable A boolean indicating that a user is online.
     */
    public void setUsersAvailable(boolean usersAvailable)
    {
        this.usersAvailable = usersAvailable;
    }

    public void handleAction(@NonNull SessionAction.ActionType actionType)
    {
        // Only the default action clears the sync state. Other actions go straight to the storage
        // update.
        switch (actionType)
        {
            case DEFAULT:
                sync.resetCompose();
                break;
            default:
                break;
        }

        Operator activeOperator = null;
        if (activeOperators != null && !activeOperators.isEmpty())
        {
            // The first operator in server order is used, not the one chosen by
            // getEarliestOperator.
            activeOperator = activeOperators.get(0);
        }
        storage.prepare(actionType, activeOperator);
    }

}
