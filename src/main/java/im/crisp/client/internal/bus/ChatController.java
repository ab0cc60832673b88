/*
 * Keeps the chat session cached in SessionStore in step with the socket connection and with the UI
 * listeners. Public methods called from the UI change the cached session or messages, tell
 * listeners, and queue outbound requests through ConnectionManager.withConnection, which runs each
 * send only once a connection is ready. Inbound server events enter through onEvent and
 * handleEvent, which dispatch on the event name to handlers that update the cache and fan out to
 * listeners. Listeners are held as weak entries: adding the first one registers the controller on
 * the connection through BusRegistration, and removing the last one closes it. Five Timers
 * debounce session data and segments, expire pending messages, end the typing indicator and make
 * the game possible after an idle delay.
 */
package im.crisp.client.internal.bus;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.external.data.Company;
import im.crisp.client.external.data.SessionEvent;
import im.crisp.client.external.data.message.Message;
import im.crisp.client.external.data.message.content.Content;
import im.crisp.client.external.notification.CrispNotificationClient;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.content.FilePayload;
import im.crisp.client.internal.content.MessagePayload;
import im.crisp.client.internal.data.ChatSettings;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.Operator;
import im.crisp.client.internal.data.Participant;
import im.crisp.client.internal.data.WidgetState;
import im.crisp.client.internal.errors.ApiError;
import im.crisp.client.internal.base.BaseInboundEvent;
import im.crisp.client.internal.base.BaseOutboundEvent;
import im.crisp.client.internal.event.ChatErrorEvent;
import im.crisp.client.internal.event.HelpdeskSearchEvent;
import im.crisp.client.internal.event.ChatStateEvent;
import im.crisp.client.internal.event.MessageSync;
import im.crisp.client.internal.event.MessageAckReadEvent;
import im.crisp.client.internal.event.ReceivedMessageEvent;
import im.crisp.client.internal.event.MessageRemovedEvent;
import im.crisp.client.internal.event.SentMessageEvent;
import im.crisp.client.internal.event.MessageUpdatedEvent;
import im.crisp.client.internal.event.ChatMessageEvent;
import im.crisp.client.internal.event.UsersAvailableEvent;
import im.crisp.client.internal.model.ChannelSettings;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.network.events.outbound.BucketUrlUploadGenerateEvent;
import im.crisp.client.internal.request.AnimationListRequest;
import im.crisp.client.internal.request.ComposeSendRequest;
import im.crisp.client.internal.request.ArticleSearchRequest;
import im.crisp.client.internal.request.ArticleSuggestRequest;
import im.crisp.client.internal.request.MessageUpdateRequest;
import im.crisp.client.internal.request.LocalMessageReceivedRequest;
import im.crisp.client.internal.request.MessageAcknowledgePendingRequest;
import im.crisp.client.internal.request.MessageAcknowledgeDeliveredRequest;
import im.crisp.client.internal.request.MessageSendRequest;
import im.crisp.client.internal.request.NotificationProviderRegisterRequest;
import im.crisp.client.internal.request.MessageAcknowledgeReadRequest;
import im.crisp.client.internal.request.SessionSetDataRequest;
import im.crisp.client.internal.request.SessionEventRequest;
import im.crisp.client.internal.outbound.SessionPurgeEvent;
import im.crisp.client.internal.request.SessionSetSegmentsRequest;
import im.crisp.client.internal.request.StorageSyncUpdateRequest;
import im.crisp.client.internal.request.FeedbackRateRequest;
import im.crisp.client.internal.request.SessionSetAvatarRequest;
import im.crisp.client.internal.request.SessionJoinRequest;
import im.crisp.client.internal.request.SessionSetCompanyRequest;
import im.crisp.client.internal.request.SessionSetEmailRequest;
import im.crisp.client.internal.request.SessionSetNicknameRequest;
import im.crisp.client.internal.request.SessionSetPhoneRequest;
import im.crisp.client.internal.utils.JsonUtils;
import im.crisp.client.internal.utils.WeakEntry;
import im.crisp.client.internal.smiley2.ChatStatusEvent;

import java.net.URL;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Session controller in charge of:
 * - managing session data cache,
 * - managing message cache and sending/receiving,
 * - notifying listeners
 */
public final class ChatController implements ConnectionManager.Listener {

    /**
     * Log tag used only by the add and remove listener debug logs; the other logs in this class
     * pass the literal "Crisp".
     */
    private static final String TAG = "CrispBus";

    /**
     * Created lazily by getInstance on its first call, then returned by every later call.
     */
    private static ChatController instance;

    /** Timers **/

    private static final int sessionDataDelay = 6000;
    /**
     * One minute after the first user message, scheduleIdleRefresh sets the game status to
     * POSSIBLE unless the task is cancelled first.
     */
    private static final int idleDelay = 60000;
    /**
     * The pending check first runs 5000 ms after it is scheduled and then every 5000 ms until it
     * cancels itself.
     */
    private static final int checkPeriod = 5000;
    /**
     * A pending message counts as expired once more than 30000 ms have passed since its send
     * timestamp. The test is strictly greater, so with checks every 5 s from the send time, the
     * run at 30 s usually still keeps it and the run at 35 s marks it undelivered.
     */
    private static final int messageExpiry = 30000;

    /**
     * The one scheduled session data send. setSessionData cancels it and schedules a new one, so
     * only the last task in a burst of calls fires.
     */
    private TimerTask dataSendTask;
    /**
     * Sticky flag: once any setSessionSegments call asks to replace, the next send replaces, even
     * if later calls in the same window only add. The task resets it after sending.
     */
    private boolean replaceSegments;
    /**
     * The one scheduled segments send, cancelled and replaced by setSessionSegments.
     */
    private TimerTask segmentsSendTask;
    /**
     * The task that makes the game possible after idleDelay. A non-null value means an idle
     * refresh is still waiting.
     */
    private TimerTask idleTask;
    /**
     * The task that removes the typing indicator once a compose START has run for its remaining
     * time.
     */
    private TimerTask delayedTask;
    /**
     * Non-null while the periodic pending check is running. schedulePendingCheck uses it as a
     * guard so only one check runs, and cancelPendingCheck clears it so the next send can start a
     * new one.
     */
    private TimerTask pendingCheckTask;

    /** Delegates and helpers **/

    private final ArrayList<WeakEntry<ChatEventListener>> listeners = new ArrayList<>();

    /**
     * Store reference used by the pending check, the typing indicator and the sent and updated
     * handlers; the other methods call SessionStore.getInstance() each time.
     */
    private final SessionStore sessionCache = SessionStore.getInstance();

    /**
     * Accumulates the session data from setSessionData calls until the debounced task copies it,
     * sends it and clears it.
     */
    private final JsonObject sessionData = new JsonObject();

    /**
     * Each java.util.Timer runs its tasks on its own background thread, so everything these tasks
     * call, including listener callbacks, runs off the thread that scheduled it.
     */
    private final Timer dataTimer = new Timer();
    /**
     * Segments waiting for the debounced send. The task sends a copy and then clears the list.
     */
    private final ArrayList<String> segments = new ArrayList<>();
    private final Timer segmentsTimer = new Timer();
    private final Timer idleTimer = new Timer();
    private final Timer delayedTimer = new Timer();
    private final Timer pendingTimer = new Timer();

    /**
     * Notify listeners of session reset
     */
    private void notifyReset() {
        // Every notify method follows this pattern: it locks the listener list, drops entries
        // whose listener was garbage collected, then calls the matching callback on each remaining
        // listener in the order they were added.
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onReset();
            }
        }
    }

    /**
     * Notify listeners that the user closed the session
     */
    private void notifyClosed() {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onUserClosed();
            }
        }
    }

    /**
     * Returns current instance.
     *
     * @return Current controller instance
     */
    @NonNull
    public static ChatController getInstance() {
        // The first call creates the controller. Every later call returns that same object.
        if (instance == null) {
            instance = new ChatController();
        }
        return instance;
    }

    // ============================================
    // Message notification assets
    // ============================================

    /**
     * Show the feedback submitted message once the rating has been recorded.
     */
    private void notifySubmittedMessage() {
        // The message built by ChatMessage.createLocalError is added only when the SUBMITTED
        // status was stored. If no message is built or the store refuses it, nothing is added or
        // notified.
        if (setFeedbackState(WidgetState.IntentState.FeedbackStatus.SUBMITTED)) {
            ChatMessage message = ChatMessage.createLocalError();
            if (message != null && SessionStore.getInstance().addMessage(message)) {
                notifyMessageAdded(message);
            }
        }
    }

    private void handlePurge() {
        // With a known website id, the purge event is sent and listeners are reset once the
        // connection is ready. They are reset even if the connection fails, so the UI resets in
        // every case. With no website id, they are reset without contacting the server.
        String websiteId = SessionStore.getInstance().getWebsiteId();
        if (websiteId != null) {
            ConnectionManager.withConnection(new ConnectionManager.Callback() {
                @Override
                public void onReady(@NonNull ConnectionManager manager) {
                    manager.send(new SessionPurgeEvent(websiteId));

                    // Notify interface
                    notifyReset();
                }

                @Override
                public void onFailure(@NonNull Throwable e) {
                    // Notify interface
                    notifyReset();
                }
            });
            return;
        }
        notifyReset();
    }

    private void removeGameMessage() {
        SessionStore cache = SessionStore.getInstance();
        // -10004L is the fixed fingerprint that showGameMessage also uses. Removal is notified
        // only when a message existed and the store deleted it.
        ChatMessage message = cache.getMessage(-10004L);
        if (message != null && cache.deleteMessage(-10004L)) {
            notifyMessageRemoved(message);
        }
    }

    private void handleFeedbackRequest() {
        SessionStore cache = SessionStore.getInstance();
        SessionJoinedEvent sessionEvent = cache.getSession();
        // A missing session or state makes this a no-op.
        WidgetState state = sessionEvent != null ? sessionEvent.getSessionState() : null;
        // Only the first feedback request acts. Once the state holds any feedback status, later
        // requests change nothing.
        if (state != null && !state.hasFeedback()) {
            state.setFeedback(WidgetState.IntentState.FeedbackStatus.DEFAULT);
            // The listener notification, the server sync and the added message all depend on the
            // session being stored.
            if (cache.setSession(sessionEvent)) {
                notifySession(sessionEvent);
                ConnectionManager.withConnection(new ConnectionManager.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable e) {
                    }

                    @Override
                    public void onReady(@NonNull ConnectionManager manager) {
                        manager.send(StorageSyncUpdateRequest.fromState(state));
                    }
                });
                // The message from ChatMessage.createFromContext is notified only if it is built
                // and newly accepted by the store.
                ChatMessage message = ChatMessage.createFromContext();
                if (message != null && cache.addMessage(message)) {
                    notifyMessageAdded(message);
                }
            }
        }
    }

    private void handleEmailInvalid() {
        // Mark visitor email as invalid
        SessionStore cache = SessionStore.getInstance();
        // Reached from onError when the server rejects an email format. The alert flag is set on
        // the cached state, then stored, notified and synced.
        SessionJoinedEvent sessionEvent = cache.getSession();
        if (sessionEvent != null) {
            sessionEvent.getSessionState().showInvalidEmailAlert();

            // Update session cache
            if (cache.setSession(sessionEvent)) {
                notifySession(sessionEvent);

                // Connection failure is ignored here: the alert stays set locally, and the state
                // reaches the server with a later sync.
                ConnectionManager.withConnection(new ConnectionManager.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable e) {
                    }

                    @Override
                    public void onReady(@NonNull ConnectionManager manager) {
                        manager.send(StorageSyncUpdateRequest.fromState(sessionEvent.getSessionState()));
                    }
                });
            }
        }
    }

    // ============================================
    // Timers
    // ============================================

    /**
     * Schedule session segments to be sent to server.
     */
    private void scheduleSegmentsSend() {
        // This method does not cancel an earlier task. setSessionSegments cancels it before
        // calling here, while handleSessionJoined schedules a new one directly.
        TimerTask task = segmentsSendTask = new TimerTask() {
            @Override
            public void run() {
                // A replace with an empty list still sends, so the server's segments can be
                // cleared. When disconnected, the segments stay queued and are sent by the next
                // scheduled task that finds a connection.
                if ((!segments.isEmpty() || replaceSegments)
                        && ConnectionManager.isConnected()) {
                    // A copy is sent because the list is cleared just after and the send runs
                    // later, in a connection callback.
                    sendSegmentsEvent(new ArrayList<>(segments), replaceSegments);
                    segments.clear();
                    replaceSegments = false;
                }
            }
        };
        // The send runs 6000 ms after the last scheduling call.
        segmentsTimer.schedule(task, sessionDataDelay);
        Crisp.log(Logger.Level.INFO, "Crisp", "Session segments sending scheduled");
    }

    /**
     * Schedule the game to become possible after {@link #idleDelay} ms.
     */
    private void scheduleIdleRefresh() {
        // Cancelling first keeps at most one idle refresh waiting, so each call restarts the full
        // 60 s delay.
        cancelIdleTask();
        TimerTask task = idleTask = new TimerTask() {
            @Override
            public void run() {
                setGameState(WidgetState.IntentState.GameStatus.POSSIBLE);
            }
        };
        idleTimer.schedule(task, idleDelay);
    }

    /**
     * Schedule checks for pending messages.
     * Checks pending messages in current session to see if they expired. In such case:
     * - Mark them as undelivered in cache
     */
    private void schedulePendingCheck() {
        // If not already running
        if (pendingCheckTask == null) {
            // When a check is already running, this call does nothing; the running check already
            // scans all pending messages.
            TimerTask task = pendingCheckTask = new TimerTask() {
                @Override
                public void run() {
                    Date now = new Date();
                    // The pending list is copied because updateMessageState changes the store
                    // while the loop runs.
                    List<ChatMessage> messages = new ArrayList<>(sessionCache.getPendingMessages());
                    boolean pending = false;
                    for (ChatMessage message : messages) {
                        // Check if message has expired
                        if (now.getTime() - message.getSendTimestamp().getTime() > messageExpiry) {
                            // Mark message as undelivered in cache
                            ChatMessage expired = sessionCache.updateMessageState(message, false);

                            // Notify interface
                            notifyMessageExpired(expired);
                            // An expired message does not keep the check alive; only messages
                            // still within the window set pending.
                            continue;
                        }

                        // Keep pending check routine running
                        pending = true;
                    }

                    // No pending messages: cancel pending check
                    if (!pending) {
                        // Cancelling from inside run stops future runs of this task, and clearing
                        // the field lets a later send start a new check.
                        cancelPendingCheck();
                    }
                }
            };
            // Scheduled with fixed delay: first run after checkPeriod, then one every checkPeriod.
            pendingTimer.schedule(task, checkPeriod, checkPeriod);
        }
    }

    /**
     * Send session data to server.
     * Will be executed in {@link #sessionDataDelay} ms.
     */
    private void sendSessionDataTask() {
        // Same debounce as the segments send: setSessionData cancels the previous task before
        // calling here, so the last call wins the 6000 ms window.
        TimerTask task = dataSendTask = new TimerTask() {
            @Override
            public void run() {
                // Nothing is sent when no data is pending. When disconnected, the data stays
                // pending for the next scheduled task.
                if (!JsonUtils.isEmpty(sessionData) && ConnectionManager.isConnected()) {
                    // A deep copy is sent because sessionData is cleared on the next line while
                    // the copy is still used by sendSessionData and its connection callback.
                    sendSessionData(sessionData.deepCopy());
                    JsonUtils.clear(sessionData);
                }
            }
        };
        dataTimer.schedule(task, sessionDataDelay);
        Crisp.log(Logger.Level.INFO, "Crisp", "Session data sending scheduled");
    }

    // ============================================
    // Cache & send
    // ============================================

    /**
     * Show the contact request message once the user has written.
     */
    private void showContactRequest() {
        // The placeholder is refreshed only when the store's hasUnreadMessages returns true;
        // otherwise this method does nothing.
        SessionStore cache = SessionStore.getInstance();
        if (cache.hasUnreadMessages()) {
            ChatMessage message = ChatMessage.createPlaceholder();
            if (message != null) {
                // -10002L is the fingerprint that requestContact and setContact also check. The
                // new message takes over the previous one's state before replacing it.
                ChatMessage previous = cache.getMessage(-10002L);
                message.mergeState(previous);
                // A replace is a delete followed by an add, reported as an update. If the previous
                // message exists but the delete fails, neither branch matches and nothing changes.
                if (previous != null && cache.deleteMessage(-10002L) && cache.addMessage(message)) {
                    notifyMessageUpdated(message);
                    return;
                }
                if (previous == null && cache.addMessage(message)) {
                    notifyMessageAdded(message);
                    return;
                }
            } else {
                // When no placeholder can be built, any cached one is removed, so the chat does
                // not keep a stale request.
                ChatMessage previous = cache.getMessage(-10002L);
                if (previous != null && cache.deleteMessage(-10002L)) {
                    notifyMessageRemoved(previous);
                }
            }
        }
    }

    /**
     * Show the welcome message, or refresh it if already cached.
     */
    private void showWelcomeMessage() {
        SessionStore cache = SessionStore.getInstance();
        // Built before the branch so the update path and the add path use the same new message.
        ChatMessage message = ChatMessage.createWelcome();

        // An existing welcome message (-10001L) is replaced in place and reported as an update.
        // Otherwise the message is added and reported as an addition, which avoids a duplicate
        // when a session is joined again.
        if (!cache.getMessages().isEmpty()
                && cache.containsMessage(-10001L)) {
            if (message != null
                    && cache.replaceMessage(message, false)) {
                notifyMessageUpdated(message);
            }
        } else if (message != null
                && cache.addMessage(message)) {
            notifyMessageAdded(message);
        }
    }

    /**
     * Cancel any scheduled idle refresh.
     */
    private void cancelIdleTask() {
        // The field is read into a local, cancelled, then nulled. Callers can therefore call this
        // whether or not a task is waiting.
        TimerTask task = idleTask;
        if (task != null) {
            task.cancel();
            idleTask = null;
        }
    }

    /**
     * Cancel any scheduled pending message check.
     */
    private void cancelPendingCheck() {
        TimerTask task = pendingCheckTask;
        if (task != null) {
            task.cancel();
            pendingCheckTask = null;
        }
    }

    /**
     * Cancel any timed segments send task.
     */
    private void cancelSegmentsSend() {
        TimerTask task = segmentsSendTask;
        if (task != null) {
            task.cancel();
            segmentsSendTask = null;
            Crisp.log(Logger.Level.INFO, "Crisp", "Session segments sending cancelled");
        }
    }

    /**
     * Cancel any scheduled compose stop.
     */
    private void cancelDelayedTask() {
        TimerTask task = delayedTask;
        if (task != null) {
            task.cancel();
            delayedTask = null;
        }
    }

    /**
     * Used by showMessages. A message the store refuses, such as a duplicate, returns false before
     * any notification or send, so the caller leaves it out of the read acknowledgement.
     */
    private boolean addContentMessage(@NonNull ChatMessage message) {
        if (SessionStore.getInstance().addMessage(message)) {
            notifyMessageAdded(message);
            // The external received callback runs right after the UI is told and before any server
            // request is queued.
            forwardReceived(message);
            ConnectionManager.withConnection(new ConnectionManager.Callback() {
                @Override
                public void onFailure(@NonNull Throwable e) {
                }

                @Override
                public void onReady(@NonNull ConnectionManager manager) {
                    manager.send(LocalMessageReceivedRequest.fromMessage(message));
                    manager.send(StorageSyncUpdateRequest.fromMessage(message));
                }
            });
            // Locally shown content counts as an operator reply for the session state:
            // waiting-reply and game handling change as for a live message.
            handleOperatorMessage(message);
            return true;
        }
        return false;
    }

    /**
     * Update the session state after a message from an operator.
     */
    private void handleOperatorMessage(@NonNull ChatMessage message) {
        // Without a cached session, the state is left unchanged.
        SessionStore cache = SessionStore.getInstance();
        SessionJoinedEvent sessionEvent = cache.getSession();
        if (sessionEvent != null) {
            WidgetState state = sessionEvent.getSessionState();
            // The message sender becomes the state's operator when it differs from the current
            // one.
            Participant sender = message.getUser();
            boolean changed = false;
            if (!sender.equals(state.getOperator())) {
                state.setOperator(sender);
                changed = true;
            }
            if (state.isWaitReplyVisible()) {
                state.setWaitReply(false);
                changed = true;
            }
            // If the game had become possible, setGameState(null) clears it and removes the game
            // message. Otherwise only a waiting idle refresh is cancelled, so the game does not
            // appear after an operator replied.
            if (state.isGamePossible()) {
                setGameState(null);
            } else {
                cancelIdleTask();
            }
            // The state is stored, notified and synced only when the operator or the waiting-reply
            // flag changed. A game change alone is handled inside setGameState.
            if (changed && cache.setSession(sessionEvent)) {
                notifySession(sessionEvent);
                ConnectionManager.withConnection(new ConnectionManager.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable e) {
                    }

                    @Override
                    public void onReady(@NonNull ConnectionManager manager) {
                        manager.send(StorageSyncUpdateRequest.fromState(state));
                    }
                });
            }
        }
    }

    // ============================================
    // Listener helpers
    // ============================================

    private void notifyShown() {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onShown();
            }
        }
    }

    /**
     * Notify listeners that the user resumed their session
     */
    private void notifyResumedAll() {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onResumed();
            }
        }
    }

    private void notifyRefreshedAll() {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onRefreshed();
            }
        }
    }

    /**
     * Notify listeners that the user detached their session
     */
    private void notifyDetachedAll() {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onDetached();
            }
        }
    }

    private void notifyFocusedAll() {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onFocused();
            }
        }
    }

    private void notifyStoppedAll() {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onStopped();
            }
        }
    }

    private void notifyClosedAll() {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onClosed();
            }
        }
    }

    /**
     * Notify listeners that the session has been updated.
     */
    private void notifyUpdatedAll() {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onUpdated();
            }
        }
    }

    private void notifyReplyInvalid() {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onReplyInvalid();
            }
        }
    }

    /**
     * The same pattern as the other notify methods, without taking the listener lock.
     */
    private void notifyLoadedAll() {
        pruneListeners();
        for (WeakEntry<ChatEventListener> weakListener : listeners) {
            ChatEventListener l = weakListener.get();
            l.onLoaded();
        }
    }

    private void notifyStartedAll() {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onStarted();
            }
        }
    }

    // ============================================
    // Visitor API
    // ============================================

    public void requestContact() {
        // With no cached session, nothing happens.
        SessionStore cache = SessionStore.getInstance();
        SessionJoinedEvent sessionEvent = cache.getSession();
        if (sessionEvent != null) {
            // First request: a contact message is created from the session, added and the state
            // synced. Later requests, with the -10002L message already present, instead ask the UI
            // for a channel.
            if (!cache.containsMessage(-10002L)) {
                ChatMessage message = ChatMessage.createFromSession(true);
                if (message != null && cache.addMessage(message)) {
                    notifyMessageAdded(message);
                    ConnectionManager.withConnection(new ConnectionManager.Callback() {
                        @Override
                        public void onFailure(@NonNull Throwable e) {
                        }

                        @Override
                        public void onReady(@NonNull ConnectionManager manager) {
                            manager.send(StorageSyncUpdateRequest.fromState(sessionEvent.getSessionState()));
                        }
                    });
                    return;
                }
            } else {
                SettingsEvent settings = cache.getSettings();
                if (settings != null) {
                    AbstractCollection channels = settings.settings.getContactMethods();
                    ChatSettings.Contact email = ChatSettings.Contact.EMAIL;
                    // Email takes precedence: phone is requested only when the settings do not
                    // offer email. Neither is requested when settings are missing or list neither
                    // channel.
                    if (channels.contains(email)) {
                        notifyChannelRequested(email);
                        return;
                    }
                    ChatSettings.Contact phone = ChatSettings.Contact.PHONE;
                    if (channels.contains(phone)) {
                        notifyChannelRequested(phone);
                    }
                }
            }
        }
    }

    public void dispatchUpdated() {
        notifyUpdatedAll();
    }

    public void ignoreFeedback() {
        // The return value of setFeedbackState is not used, so a missing session simply changes
        // nothing.
        setFeedbackState(WidgetState.IntentState.FeedbackStatus.IGNORE);
    }

    public void declineGame() {
        setGameState(WidgetState.IntentState.GameStatus.ALREADY_PLAYED_OR_DECLINED);
    }

    /**
     * Records the REPLIED permission state before refreshing the notification request message.
     */
    public void answerNotificationRequest() {
        showNotificationRequest(true);
    }

    public void dismissNotificationRequest() {
        showNotificationRequest(true);
    }

    public void dispatchLoaded() {
        notifyLoadedAll();
    }

    public void dispatchStarted() {
        notifyStartedAll();
    }

    public void finishGame() {
        // Listeners get onLoaded before the game status is stored. That status is not POSSIBLE, so
        // setGameState also removes the game message.
        dispatchLoaded();
        setGameState(WidgetState.IntentState.GameStatus.ALREADY_PLAYED_OR_DECLINED);
    }

    public void startRating() {
        // The feedback UI is told to hide only if the RATE status was stored, which also removed
        // the feedback request message.
        if (setFeedbackState(WidgetState.IntentState.FeedbackStatus.RATE)) {
            showFeedback(false);
        }
    }

    public void dispatchUserClosed() {
        notifyClosed();
    }

    public void refreshNotificationRequest() {
        // Refreshes the notification request message without changing the stored permission state.
        showNotificationRequest(false);
    }

    public boolean setSessionInt(@NonNull String key, int value) {
        // Each typed setter wraps one key in a JsonObject and goes through the debounced
        // setSessionData, so several calls within 6 s are sent together.
        JsonObject data = new JsonObject();
        data.add(key, new JsonPrimitive(value));
        return setSessionData(data);
    }

    public boolean setSessionBool(@NonNull String key, boolean value) {
        JsonObject data = new JsonObject();
        data.add(key, new JsonPrimitive(value));
        return setSessionData(data);
    }

    public boolean setSessionString(@NonNull String key, String value) {
        JsonObject data = new JsonObject();
        // A null value becomes JSON null, not a missing key.
        data.add(key, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
        return setSessionData(data);
    }

    public boolean setUserEmail(@NonNull String email, @Nullable String signature) {
        return setContact(ChatSettings.Contact.EMAIL, email, signature);
    }

    public void pushSessionEvents(@NonNull List<SessionEvent> events) {
        // Unlike session data, events are not debounced: each call queues its own request.
        ConnectionManager.withConnection(new ConnectionManager.Callback() {
            @Override
            public void onFailure(@NonNull Throwable e) {
            }

            @Override
            public void onReady(@NonNull ConnectionManager manager) {
                manager.send(new SessionEventRequest(events));
            }
        });
    }

    /**
     * The sender is the earliest operator of the cached session. When there is no session or no
     * operator, it stays null and each message is built without a sender.
     */
    public void showMessages(@NonNull List<Content> contents) {
        SessionJoinedEvent sessionEvent = SessionStore.getInstance().getSession();
        Participant sender = null;
        Operator operator;
        if (sessionEvent != null) {
            operator = sessionEvent.getEarliestOperator();
        } else {
            operator = null;
        }
        if (operator != null) {
            sender = Participant.fromOperator(operator);
        }
        // Holds the fingerprints of the messages actually added, so only those are acknowledged as
        // read.
        ArrayList<Long> fingerprints = new ArrayList<>(contents.size());
        for (Content content : contents) {
            ChatMessage message = ChatMessage.createFromContent(content, sender);
            if (message != null && addContentMessage(message)) {
                fingerprints.add(message.getFingerprint());
            }
        }
        // One acknowledgement covers the whole batch. For example, three contents of which one is
        // a duplicate send a single request with two fingerprints, and none added sends nothing.
        if (!fingerprints.isEmpty()) {
            ConnectionManager.withConnection(new ConnectionManager.Callback() {
                @Override
                public void onFailure(@NonNull Throwable e) {
                }

                @Override
                public void onReady(@NonNull ConnectionManager manager) {
                    manager.send(new MessageAcknowledgeReadRequest(fingerprints));
                }
            });
        }
    }

    // ============================================
    // Messages
    // ============================================

    /**
     * Send a new message to server.
     *
     * @param messageBody Message to send
     */
    public boolean sendMessage(@NonNull ChatMessage messageBody) {
        SessionStore cache = SessionStore.getInstance();
        SessionJoinedEvent cachedSession = cache.getSession();

        // Update message status before saving it
        messageBody.setDelivering(true);
        messageBody.setSendTimestamp(new Date());

        // Save to cache
        if (cachedSession != null
                && cache.replaceMessage(messageBody, false)) {
            ConnectionManager.withConnection(new ConnectionManager.Callback() {
                @Override
                public void onFailure(@NonNull Throwable e) {
                }

                @Override
                public void onReady(@NonNull ConnectionManager manager) {
                    // The pending check starts inside onReady, so it begins only once a connection
                    // is available.
                    schedulePendingCheck();

                    // Notify server then complete locally
                    manager.send(MessageSendRequest.fromMessage(messageBody, cachedSession.getSessionId()));
                    // Listeners see the message as pending right after the send request is queued.
                    notifyMessagePending(messageBody);
                }
            });

            return true;
        }

        return false;
    }

    /**
     * Add a new message to cache and send it, along with queued messages when it is the user's first.
     *
     * @param message Message to send
     * @return Whether message was cached successfully
     */
    public boolean submitMessage(@NonNull ChatMessage message) {
        SessionStore cache = SessionStore.getInstance();
        // The flag is read before the new message is added, so it reflects the state before this
        // message. When the store reports none, the message is treated as the first.
        boolean hadUserMessages = cache.hasUnreadMessages();
        boolean firstMessage = !hadUserMessages;

        // Retrieve queued messages to send
        List queued = !hadUserMessages ? cache.getLocalMessages() : Collections.EMPTY_LIST;

        SessionJoinedEvent cachedSession = cache.getSession();
        if (cachedSession != null && cache.addMessage(message)) {
            // The store's copy, not the argument, is sent and passed to listeners.
            ChatMessage storedMessage = cache.getMessage(message.getFingerprint());
            schedulePendingCheck();
            ConnectionManager.withConnection(new ConnectionManager.Callback() {
                @Override
                public void onFailure(@NonNull Throwable e) {
                }

                @Override
                public void onReady(@NonNull ConnectionManager manager) {
                    // Send queued messages to server
                    if (!queued.isEmpty()) {
                        // The raw list from the store is cast unchecked to ChatMessage elements.
                        // Queued messages go to the server before the new message.
                        for (ChatMessage queuedMessage : (List<ChatMessage>) queued) {
                            manager.send(LocalMessageReceivedRequest.fromMessage(queuedMessage));
                        }
                    }

                    // Send message to server
                    manager.send(MessageSendRequest.fromMessage(storedMessage, cachedSession.getSessionId()));

                    // Update UI
                    notifyMessagePending(storedMessage);
                    // First-message work runs only inside onReady, so a connection failure skips
                    // the state reset, the contact placeholder, the notification request refresh
                    // and the game scheduling.
                    if (firstMessage) {
                        // The state is reset only if resetPendingState reports a change and the
                        // session is stored; only then is the placeholder from
                        // ChatMessage.createPlaceholder added.
                        if (cachedSession.resetPendingState() && cache.setSession(cachedSession)) {
                            notifySession(cachedSession);
                            manager.send(StorageSyncUpdateRequest.fromState(cachedSession.getSessionState()));
                            ChatMessage contactRequest = ChatMessage.createPlaceholder();
                            if (contactRequest != null && cache.addMessage(contactRequest)) {
                                notifyMessageAdded(contactRequest);
                            }
                        }
                        refreshNotificationRequest();

                        // Make the game possible later if enabled and no operator has replied yet
                        SettingsEvent settings = cache.getSettings();
                        boolean gameEnabled = settings != null && settings.settings.isWaitGame();
                        // When hasUnsentMessages returns true, the idle game is not scheduled.
                        boolean operatorReplied = cache.hasUnsentMessages();
                        // For example, with the wait game enabled and hasUnsentMessages false, the
                        // game becomes possible 60 s later unless an operator message cancels the
                        // task first.
                        if (gameEnabled && !operatorReplied) {
                            scheduleIdleRefresh();
                        }
                    }
                }
            });

            return true;
        }

        return false;
    }

    public void dispatchMessageUpdated(@NonNull ChatMessage message) {
        notifyMessageUpdated(message);
    }

    public boolean setUserPhone(@NonNull String phone) {
        return setContact(ChatSettings.Contact.PHONE, phone, null);
    }

    public void setMuted(boolean muted) {
        SessionStore cache = SessionStore.getInstance();
        SessionJoinedEvent sessionEvent = cache.getSession();
        if (sessionEvent != null) {
            WidgetState state = sessionEvent.getSessionState();
            // setAlertShown's return value gates everything: the state is stored, synced and
            // notified only when it returns true and the store accepts the session.
            if (state.setAlertShown(muted) && cache.setSession(sessionEvent)) {
                ConnectionManager.withConnection(new ConnectionManager.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable e) {
                    }

                    @Override
                    public void onReady(@NonNull ConnectionManager manager) {
                        manager.send(StorageSyncUpdateRequest.fromState(state));
                    }
                });
                notifySession(sessionEvent);
            }
        }
    }

    public void dispatchDetached() {
        notifyDetachedAll();
    }

    /**
     * Process the new messages of a joined session as regular events.
     *
     * @param sessionEvent Session joined event
     */
    private void processNewMessages(@NonNull SessionJoinedEvent sessionEvent) {
        SessionStore cache = SessionStore.getInstance();
        // These messages go through onEvent, so delayed is false and the handlers send
        // acknowledgements and forward to external callbacks. processMessages uses the quiet path.
        for (ChatMessage message : sessionEvent.getMessages()) {
            // A fingerprint already cached is treated as an update; otherwise the message is
            // handled as newly received.
            if (cache.containsMessage(message.getFingerprint())) {
                onEvent(MessageUpdatedEvent.fromChatMessage(message));
                continue;
            }
            onEvent(ReceivedMessageEvent.fromChatMessage(message));
        }
    }

    private void notifyMessagePending(ChatMessage chatMessage) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onMessagePending(chatMessage);
            }
        }
    }

    private void notifyMessageSent(ChatMessage chatMessage) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onMessageSent(chatMessage);
            }
        }
    }

    public boolean setUserNickname(@NonNull String nickname) {
        SessionStore cache = SessionStore.getInstance();
        SessionJoinedEvent sessionEvent = cache.getSession();
        if (sessionEvent != null) {
            // Contact setters change the cached session first and send only if it was stored. True
            // means stored and queued, not confirmed by the server.
            sessionEvent.setNickname(nickname);
            if (cache.setSession(sessionEvent)) {
                ConnectionManager.withConnection(new ConnectionManager.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable e) {
                    }

                    @Override
                    public void onReady(@NonNull ConnectionManager manager) {
                        // Connection failure is ignored; the nickname stays in the cached session.
                        manager.send(new SessionSetNicknameRequest(nickname));
                    }
                });

                return true;
            }
        }

        return false;
    }

    public void dispatchMessageReceived(@NonNull ChatMessage chatMessage) {
        notifyMessageReceived(chatMessage);
    }

    private void notifyMessageExpired(ChatMessage chatMessage) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onMessageExpired(chatMessage);
            }
        }
    }

    public boolean setUserAvatar(@NonNull URL avatar) {
        SessionStore cache = SessionStore.getInstance();
        SessionJoinedEvent sessionEvent = cache.getSession();
        if (sessionEvent != null) {
            // Same pattern as setUserNickname: the value is stored locally, then the matching
            // request is sent once the connection is ready.
            sessionEvent.setAvatar(avatar);
            if (cache.setSession(sessionEvent)) {
                ConnectionManager.withConnection(new ConnectionManager.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable e) {
                    }

                    @Override
                    public void onReady(@NonNull ConnectionManager manager) {
                        manager.send(new SessionSetAvatarRequest(avatar));
                    }
                });

                return true;
            }
        }

        return false;
    }

    /**
     * Add session data to be sent to server in {@link #sessionDataDelay} ms.
     *
     * @param data Session data to add
     * @return Whether data was accepted
     */
    public boolean setSessionData(@NonNull JsonObject data) {
        // Debounce: the waiting send is cancelled, the data merged with the pending sessionData,
        // and a new send scheduled. Calls at 0 s and 4 s give one send at about 10 s that carries
        // the keys of both.
        cancelSessionDataSend();
        // The data is written to the log only at DEBUG level or lower; at higher levels only the
        // action is logged.
        boolean atLeast = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);
        Logger.Level level = Logger.Level.INFO;
        Crisp.log(level, "Crisp", new StringBuilder("Adding session data").append(atLeast ? " " + data : "").append("...").toString());
        JsonUtils.merge(data, sessionData);
        sendSessionDataTask();
        // Always returns true: the data is only queued here, and a failed send is not reported to
        // the caller.
        return true;
    }

    /**
     * Remove listeners that have been garbage collected.
     */
    private void pruneListeners() {
        // Removing through the iterator lets collected entries be dropped while the list is being
        // walked.
        Iterator<WeakEntry<ChatEventListener>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().get() == null) {
                iterator.remove();
            }
        }
    }

    public void dispatchResumed() {
        notifyResumedAll();
    }

    public void searchHelpdesk(@NonNull String query) {
        // The suggestion request is sent for every query. The full search is added only for
        // queries longer than one character, so "a" sends one request and "ab" sends two.
        BaseOutboundEvent queryEvent = new ArticleSuggestRequest(query);
        ConnectionManager.withConnection(new ConnectionManager.Callback() {
            @Override
            public void onFailure(@NonNull Throwable e) {
            }

            @Override
            public void onReady(@NonNull ConnectionManager manager) {
                manager.send(queryEvent);
                if (query.length() > 1) {
                    manager.send(new ArticleSearchRequest(query));
                }
            }
        });
    }

    /**
     * Process the messages of a joined session and acknowledge those that need it.
     *
     * @param sessionEvent Session joined event
     */
    private void processMessages(@NonNull SessionJoinedEvent sessionEvent) {
        SessionStore cache = SessionStore.getInstance();
        // Uses the session's stored messages; the new messages are handled afterwards by
        // processNewMessages.
        List<ChatMessage> messages = sessionEvent.getStoredMessages();

        int messageCount = messages.size();
        ArrayList<Long> acknowledgeReceivedIdentifiers = new ArrayList<>(messageCount);
        ArrayList<Long> acknowledgeReadIdentifiers = new ArrayList<>(messageCount);

        for (ChatMessage message : messages) {
            long identifier = message.getFingerprint();
            // This flag chooses both the event type and which acknowledgement list a sendable
            // message joins.
            boolean fromUser = message.isFromOperatorOrUser();

            if (cache.containsMessage(identifier)) {
                // delayed is true on all three paths, so the handlers update the cache and
                // listeners without sending acknowledgements or calling external callbacks.
                handleEvent((BaseInboundEvent) MessageUpdatedEvent.fromChatMessage(message), true);
            } else if (fromUser) {
                handleEvent((BaseInboundEvent) SentMessageEvent.fromChatMessage(message), true);
            } else {
                handleEvent((BaseInboundEvent) ReceivedMessageEvent.fromChatMessage(message), true);
            }

            // Only sendable messages are marked read. Those with the flag go to the read list; the
            // others go to the received list.
            if (message.isSendable()) {
                if (fromUser) {
                    acknowledgeReadIdentifiers.add(identifier);
                    continue;
                }
                acknowledgeReceivedIdentifiers.add(identifier);
            }
        }

        // Both lists are marked read in the cache, but only the second is reported to listeners,
        // and only when the store reports a change.
        cache.markMessagesRead(acknowledgeReceivedIdentifiers);
        if (cache.markMessagesRead(acknowledgeReadIdentifiers)) {
            notifyMessagesRead(acknowledgeReadIdentifiers);
        }
    }

    public void setVisibility(boolean visible) {
        notifyVisibility(visible);
    }

    public boolean setUserCompany(@NonNull Company company) {
        SessionStore cache = SessionStore.getInstance();
        SessionJoinedEvent sessionEvent = cache.getSession();
        if (sessionEvent != null) {
            sessionEvent.setCompany(company);
            if (cache.setSession(sessionEvent)) {
                ConnectionManager.withConnection(new ConnectionManager.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable e) {
                    }

                    @Override
                    public void onReady(@NonNull ConnectionManager manager) {
                        manager.send(new SessionSetCompanyRequest(company));
                    }
                });

                return true;
            }
        }

        return false;
    }

    public void dispatchMediaItems(@NonNull List<ChannelSettings.ChannelInfo> items) {
        notifyMediaItems(items);
    }

    public void dispatchShown() {
        notifyShown();
    }

    public void dispatchRefreshed() {
        notifyRefreshedAll();
    }

    /**
     * Register this controller on the connection once it is available.
     */
    void registerBus() {
        // BusRegistration adds this controller as a connection listener once ready, and on failure
        // reports a ConnectionError whose retry calls this method again.
        ConnectionManager.withConnection(new BusRegistration(this));
    }

    /**
     * Show or remove the feedback request message according to the session state.
     *
     * @param sessionEvent Session joined event
     */
    private void showFeedbackRequest(@NonNull SessionJoinedEvent sessionEvent) {
        SessionStore cache = SessionStore.getInstance();
        // -10005L is the same fingerprint setFeedbackState removes. It is looked up first so a new
        // message can take over its state.
        ChatMessage previous = cache.getMessage(-10005L);
        // While feedback is pending, the message is replaced or added. Otherwise any cached one is
        // removed.
        if (sessionEvent.getSessionState().isFeedbackPending()) {
            ChatMessage message = ChatMessage.createFromContext();
            if (message != null) {
                message.mergeState(previous);
                // A replace is a delete then an add, reported as an update. When the delete fails,
                // nothing changes.
                if (previous != null && cache.deleteMessage(-10005L) && cache.addMessage(message)) {
                    notifyMessageUpdated(message);
                    return;
                }
                if (previous == null && cache.addMessage(message)) {
                    notifyMessageAdded(message);
                    return;
                }
            }
        } else if (previous != null && cache.deleteMessage(-10005L)) {
            notifyMessageRemoved(previous);
        }
    }

    private void cancelSessionDataSend() {
        // Same cancel pattern as the other timers, with an INFO log only when a task was actually
        // cancelled.
        TimerTask task = dataSendTask;
        if (task != null) {
            task.cancel();
            dataSendTask = null;
            Crisp.log(Logger.Level.INFO, "Crisp", "Session data sending cancelled");
        }
    }

    private void notifyMessageRemoved(ChatMessage chatMessage) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onMessageRemoved(chatMessage);
            }
        }
    }

    /**
     * Store a contact channel value in session and send it to server.
     */
    private boolean setContact(@NonNull ChatSettings.Contact channel, @NonNull String value, @Nullable String signature) {
        SessionStore cache = SessionStore.getInstance();
        SessionJoinedEvent sessionEvent = cache.getSession();
        // Looked up before the switch so the placeholder can be removed once the contact value is
        // known.
        ChatMessage contactRequest = cache.getMessage(-10002L);
        if (sessionEvent != null) {
            BaseOutboundEvent contactEvent;
            // Only EMAIL and PHONE build a request. Any other channel leaves contactEvent null,
            // and the method returns false.
            switch (channel) {
                case EMAIL:
                    sessionEvent.setEmail(value);
                    contactEvent = new SessionSetEmailRequest(value, signature);
                    break;
                case PHONE:
                    sessionEvent.setPhone(value);
                    contactEvent = new SessionSetPhoneRequest(value);
                    break;
                default:
                    contactEvent = null;
                    break;
            }
            // Order matters: the session is stored before the placeholder is deleted. A missing
            // placeholder passes the check, while a failed delete makes the call return false
            // after the session was already stored.
            if (contactEvent != null && cache.setSession(sessionEvent)
                    && (contactRequest == null || cache.deleteMessage(-10002L))) {
                notifySession(sessionEvent);
                if (contactRequest != null) {
                    notifyMessageRemoved(contactRequest);
                }
                BaseOutboundEvent socketEvent = contactEvent;
                ConnectionManager.withConnection(new ConnectionManager.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable e) {
                    }

                    @Override
                    public void onReady(@NonNull ConnectionManager manager) {
                        // The contact request is sent before the state sync, both in the same
                        // onReady.
                        manager.send(socketEvent);
                        manager.send(StorageSyncUpdateRequest.fromState(sessionEvent.getSessionState()));
                    }
                });
                return true;
            }
        }
        return false;
    }

    /**
     * Store the contact method the user is asked for (or UNDECIDED, back to the choice) as the
     * session's identity status, and sync it.
     */
    public void notifyChannelStatus(@NonNull WidgetState.IntentState.IdentityStatus status) {
        // The change applies to the cached state and is synced; listeners are not notified.
        updateSessionState(state -> state.setIdentity(status));
    }

    public void setStatus(@Nullable String status) {
        // A null status is passed to setTextarea unchanged.
        updateSessionState(state -> state.setTextarea(status));
    }

    /** Change the session's state, store it and sync it. */
    private void updateSessionState(@NonNull Consumer<WidgetState> change) {
        // Shared by the identity and textarea setters. It stores and syncs but sends no listener
        // notification, unlike setGameState or setFeedbackState.
        SessionStore cache = SessionStore.getInstance();
        SessionJoinedEvent sessionEvent = cache.getSession();
        if (sessionEvent != null) {
            WidgetState state = sessionEvent.getSessionState();
            change.accept(state);
            if (cache.setSession(sessionEvent)) {
                ConnectionManager.withConnection(new ConnectionManager.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable e) {
                    }

                    @Override
                    public void onReady(@NonNull ConnectionManager manager) {
                        manager.send(StorageSyncUpdateRequest.fromState(state));
                    }
                });
            }
        }
    }

    /**
     * Add or replace session segments, sent to server in {@link #sessionDataDelay} ms.
     */
    public boolean setSessionSegments(@NonNull List<String> newSegments, boolean replace) {
        // Worked example within one 6 s window: add ["a"], then replace ["b"], then add ["c"]
        // leaves segments [b, c] with the replace flag set, so one replace request carries both.
        cancelSegmentsSend();
        boolean atLeast = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);
        Logger.Level level = Logger.Level.INFO;
        Crisp.log(level, "Crisp", new StringBuilder().append(replace ? "Setting" : "Adding")
                .append(" session segments").append(atLeast ? ": " + newSegments : "").append("...").toString());
        // OR-ing keeps a replace request from being lost to a later add call in the same window.
        replaceSegments |= replace;
        if (replace) {
            segments.clear();
        }
        segments.addAll(newSegments);
        scheduleSegmentsSend();
        // Always returns true: the segments are only queued here.
        return true;
    }

    public void dispatchFocused() {
        notifyFocusedAll();
    }

    public void showNotificationRequest(boolean replied) {
        SessionStore cache = SessionStore.getInstance();
        // A reply from the user is recorded before the message is rebuilt.
        if (replied) {
            cache.setNotificationStatus(CrispNotificationClient.NotificationPermissionState.REPLIED);
        }
        // The message is refreshed only when the store's hasUnreadMessages returns true.
        if (cache.hasUnreadMessages()) {
            ChatMessage message = ChatMessage.createNotificationReply();
            if (message != null) {
                ChatMessage previous = cache.getMessage(-10007L);
                // -10007L identifies the notification request message; the new message takes over
                // the state of the cached one.
                message.mergeState(previous);
                if (previous != null && cache.deleteMessage(-10007L) && cache.addMessage(message)) {
                    notifyMessageUpdated(message);
                } else if (previous == null && cache.addMessage(message)) {
                    notifyMessageAdded(message);
                }
                // Whenever a message was built, the stored status ends as ASKED, whether or not
                // the add or replace succeeded, and also after a REPLIED was stored above.
                cache.setNotificationStatus(CrispNotificationClient.NotificationPermissionState.ASKED);
                return;
            }
            // When no message can be built, the cached one is removed instead.
            ChatMessage previous = cache.getMessage(-10007L);
            if (previous != null && cache.deleteMessage(-10007L)) {
                notifyMessageRemoved(previous);
            }
        }
    }

    private void notifyMessageAdded(ChatMessage chatMessage) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onMessageAdded(chatMessage);
            }
        }
    }

    public boolean markMessagesRead(@NonNull List<Long> fingerprints) {
        // Nothing to send
        if (fingerprints.isEmpty()) {
            return true;
        }

        SessionStore cache = SessionStore.getInstance();
        // Returns false, and sends nothing, when the store reports no change, for example when all
        // of them were already read.
        if (cache.markMessagesRead(fingerprints)) {
            // Fetched before the callback so the sync carries the messages as they were just after
            // marking.
            List messages = cache.getMessagesByIds(fingerprints);
            ConnectionManager.withConnection(new ConnectionManager.Callback() {
                @Override
                public void onFailure(@NonNull Throwable e) {
                }

                @Override
                public void onReady(@NonNull ConnectionManager manager) {
                    manager.send(new MessageAcknowledgeReadRequest(fingerprints));
                    manager.send(StorageSyncUpdateRequest.fromMessages(messages));
                }
            });

            return true;
        }

        return false;
    }

    public void recoverSession(@NonNull String recoverySessionId) {
        ConnectionManager.withConnection(new ConnectionManager.Callback() {
            @Override
            public void onFailure(@NonNull Throwable e) {
            }

            @Override
            public void onReady(@NonNull ConnectionManager manager) {
                // The server's answer arrives as a session:joined event and goes through
                // handleSessionJoined.
                manager.send(new SessionJoinRequest(recoverySessionId));
            }
        });
    }

    public void sendPushToken(@NonNull Context context, @NonNull String fcmToken) {
        // The token is sent only when the app may post notifications and the store has
        // notifications enabled; otherwise a warning is logged and nothing is sent.
        if (CrispNotificationClient.canPostNotifications(context) && SessionStore.getInstance().isNotificationEnabled()) {
            ConnectionManager.withConnection(new ConnectionManager.Callback() {
                @Override
                public void onFailure(@NonNull Throwable e) {
                }

                @Override
                public void onReady(@NonNull ConnectionManager manager) {
                    manager.send(new NotificationProviderRegisterRequest(fcmToken));
                }
            });
            return;
        }
        Crisp.log(Logger.Level.WARN, "Crisp",
                "Abort FCM token sending, notifications are disabled or permission is denied");
    }

    public void selectArticle(@NonNull HelpdeskSearchEvent.HelpdeskRequest article) {
        notifyArticleSelected(article);
    }

    // ============================================
    // Session handling
    // ============================================

    /**
     * Handle session joined event from server.
     *
     * @param joinedEvent Session joined event
     */
    private void handleSessionJoined(@NonNull SessionJoinedEvent joinedEvent) {
        SessionStore cache = SessionStore.getInstance();
        // The state is stored and synced only when updateContactRequirement reports a change. The
        // rest of the join handling runs either way.
        if (joinedEvent.updateContactRequirement() && cache.setSession(joinedEvent)) {
            ConnectionManager.withConnection(new ConnectionManager.Callback() {
                @Override
                public void onFailure(@NonNull Throwable e) {
                }

                @Override
                public void onReady(@NonNull ConnectionManager manager) {
                    manager.send(StorageSyncUpdateRequest.fromState(joinedEvent.getSessionState()));
                }
            });
        }

        Crisp.onSessionLoaded(joinedEvent.getSessionId());

        // Order of steps: welcome first, then stored and new messages, so the placeholders,
        // notification request, game and feedback messages are placed after the chat history.
        showWelcomeMessage();
        processMessages(joinedEvent);
        processNewMessages(joinedEvent);
        showContactRequest();
        refreshNotificationRequest();
        updateGameState(joinedEvent);
        showFeedbackRequest(joinedEvent);
        // The unread count is taken from the joined state's scroll position and goes through
        // setUnreadCount's change check.
        setUnreadCount(joinedEvent.getSessionState().getScrollPosition());

        // Schedule session data and segments sending
        sendSessionDataTask();
        scheduleSegmentsSend();

        // Listeners get the session last, after all cache changes above.
        notifySession(joinedEvent);
    }

    /**
     * Show the game message, or refresh it if already cached.
     */
    private void showGameMessage() {
        // When no picker message is built, the cached game message is left as it is.
        ChatMessage message = ChatMessage.createPickerMessage();
        if (message != null) {
            SessionStore cache = SessionStore.getInstance();
            ChatMessage previous = cache.getMessage(-10004L);
            message.mergeState(previous);
            // Same replace pattern as the other placeholders: a delete then an add reported as an
            // update, or a plain add when none was cached.
            if (previous != null && cache.deleteMessage(-10004L) && cache.addMessage(message)) {
                notifyMessageUpdated(message);
                return;
            }
            if (previous == null && cache.addMessage(message)) {
                notifyMessageAdded(message);
            }
        }
    }

    /**
     * Send session data to server.
     *
     * @param cacheMap Session data to send
     */
    private void sendSessionData(@NonNull JsonObject cacheMap) {
        SessionStore cache = SessionStore.getInstance();
        SessionJoinedEvent sessionEvent = cache.getSession();
        // With no cached session, the data is neither stored nor sent; the task has already
        // cleared its buffer.
        if (sessionEvent != null) {
            // The data is merged into the cached session before the request, so the UI's copy is
            // current even if the send fails.
            sessionEvent.mergeData(cacheMap);
            if (cache.setSession(sessionEvent)) {
                ConnectionManager.withConnection(new ConnectionManager.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable e) {
                    }

                    @Override
                    public void onReady(@NonNull ConnectionManager manager) {
                        manager.send(new SessionSetDataRequest(cacheMap));
                    }
                });
            }
        }
    }

    /**
     * Show the game or schedule it, depending on whether an operator has replied.
     *
     * @param sessionEvent Session joined event
     */
    private void updateGameState(@NonNull SessionJoinedEvent sessionEvent) {
        SessionStore cache = SessionStore.getInstance();
        SettingsEvent settings = cache.getSettings();
        // Nothing happens unless the wait game is enabled in settings and the store's
        // hasUnreadMessages returns true.
        boolean enabled = settings != null && settings.settings.isWaitGame();
        boolean hasUserMessages = cache.hasUnreadMessages();
        if (enabled && hasUserMessages) {
            boolean gamePossible = sessionEvent.getSessionState().isGamePossible();
            // With hasUnsentMessages false, the game is shown if already possible or else
            // scheduled for 60 s. With it true, a possible game is cleared and a waiting idle
            // refresh is cancelled.
            if (!cache.hasUnsentMessages()) {
                if (gamePossible) {
                    showGameMessage();
                    return;
                }
                scheduleIdleRefresh();
                return;
            }
            if (gamePossible) {
                setGameState(null);
                return;
            }
            cancelIdleTask();
        }
    }

    private void sendSegmentsEvent(@NonNull List<String> newSegments, boolean replace) {
        SessionStore cache = SessionStore.getInstance();
        SessionJoinedEvent sessionEvent = cache.getSession();
        if (sessionEvent != null) {
            // Stored on the session with the same replace flag that goes to the server, so both
            // apply the same add or replace.
            sessionEvent.setSegments(newSegments, replace);
            if (cache.setSession(sessionEvent)) {
                ConnectionManager.withConnection(new ConnectionManager.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable e) {
                    }

                    @Override
                    public void onReady(@NonNull ConnectionManager manager) {
                        manager.send(new SessionSetSegmentsRequest(newSegments, replace));
                    }
                });
            }
        }
    }

    public void showFeedback(boolean show) {
        notifyFeedbackShown(show);
    }

    private void notifyMessageReceived(@NonNull ChatMessage chatMessage) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onMessageReceived(chatMessage);
            }
        }
    }

    /**
     * Handle visitor current website availability from server.
     *
     * @param availabilityEvent Current website availability
     */
    private void handleUsersAvailable(@NonNull UsersAvailableEvent availabilityEvent) {
        SessionStore cache = SessionStore.getInstance();
        SessionJoinedEvent session = cache.getSession();
        if (session != null) {
            // The availability time is set to now. Listeners are notified, but nothing is synced
            // to the server.
            session.setUsersAvailable(availabilityEvent.getAvailable());
            session.setLastAvailable(new Date());

            if (cache.setSession(session)) {
                notifySession(session);
            }
        }
    }

    private void notifyMessageUpdated(@NonNull ChatMessage chatMessage) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onMessageUpdated(chatMessage);
            }
        }
    }

    public void listAnimations(@NonNull String query) {
        BaseOutboundEvent socketEvent = new AnimationListRequest(query);
        ConnectionManager.withConnection(new ConnectionManager.Callback() {
            @Override
            public void onFailure(@NonNull Throwable e) {
            }

            @Override
            public void onReady(@NonNull ConnectionManager manager) {
                manager.send(socketEvent);
            }
        });
    }

    public boolean sendReply(@NonNull MessagePayload reply) {
        // A payload that cannot be wrapped is reported through onReplyInvalid and returns false
        // without touching the cache.
        ChatMessage message = ChatMessage.wrapContent(reply);
        if (message == null) {
            notifyReplyInvalid();
            return false;
        }
        // Listeners hear about the reply before it is cached and sent, so they are told even if
        // submitMessage then returns false.
        notifyReplySent(reply);
        return submitMessage(message);
    }

    public void sendComposing(@Nullable String text, boolean start) {
        ConnectionManager.withConnection(new ConnectionManager.Callback() {
            @Override
            public void onFailure(@NonNull Throwable e) {
            }

            @Override
            public void onReady(@NonNull ConnectionManager manager) {
                // Sent on each call without debounce; start selects START, otherwise STOP.
                manager.send(new ComposeSendRequest(text, start ? ComposeSendRequest.ComposeType.START : ComposeSendRequest.ComposeType.STOP));
            }
        });
    }

    public void setUnreadCount(int count) {
        SessionStore cache = SessionStore.getInstance();
        SessionJoinedEvent sessionEvent = cache.getSession();
        if (sessionEvent != null) {
            WidgetState state = sessionEvent.getSessionState();
            // The count is kept in the state's scroll position. An unchanged value returns without
            // storing or syncing.
            if (count != state.getScrollPosition()) {
                state.setScrollPosition(count);
                if (cache.setSession(sessionEvent)) {
                    ConnectionManager.withConnection(new ConnectionManager.Callback() {
                        @Override
                        public void onFailure(@NonNull Throwable e) {
                        }

                        @Override
                        public void onReady(@NonNull ConnectionManager manager) {
                            manager.send(StorageSyncUpdateRequest.fromState(state));
                        }
                    });
                }
            }
        }
    }

    public void dispatchViewEvent(@NonNull ChatStatusEvent viewEvent) {
        notifyViewEvent(viewEvent);
    }

    public void dispatchCommand(@NonNull String first, @NonNull String second) {
        notifyCommand(first, second);
    }

    public void dispatchContentEvent(@NonNull FilePayload contentEvent) {
        notifyContentEvent(contentEvent);
    }

    public void requestChannel(@NonNull ChatSettings.Contact channel) {
        notifyChannelRequested(channel);
    }

    @Override
    public void onClose() {
        // Clear timers
        cancelIdleTask();
        cancelSessionDataSend();
        cancelSegmentsSend();
        cancelDelayedTask();
        cancelPendingCheck();

        // Notify interface
        notifyClosedAll();
    }

    public boolean updateMessageContent(long fingerprint, @NonNull MessagePayload content) {
        // Shorthand that always sends the edit to the server.
        return editMessageContent(fingerprint, content, true);
    }

    /**
     * Replace the content of a cached message, sending the change to server if requested.
     */
    public boolean editMessageContent(long fingerprint, @NonNull MessagePayload content, boolean send) {
        SessionStore cache = SessionStore.getInstance();
        ChatMessage message = cache.getMessage(fingerprint);
        // The edit is applied only when the new payload has the same class as the current content;
        // otherwise false is returned and nothing changes.
        if (message != null && message.getContent().getClass().equals(content.getClass())) {
            message.updateContent(content);
            // A sent edit becomes pending again, with a fresh timestamp, so the pending check can
            // expire it.
            if (send) {
                message.setDelivering(true);
                message.setSendTimestamp(new Date());
            }
            // The send flag is also passed to the store. Without sending, the edit stays local and
            // true is returned once stored.
            if (cache.storeMessage(message, false, send)) {
                if (send) {
                    schedulePendingCheck();
                    ConnectionManager.withConnection(new ConnectionManager.Callback() {
                        @Override
                        public void onFailure(@NonNull Throwable e) {
                        }

                        @Override
                        public void onReady(@NonNull ConnectionManager manager) {
                            manager.send(new MessageUpdateRequest(fingerprint, content));
                        }
                    });
                }
                return true;
            }
        }
        return false;
    }

    public void removeListener(@NonNull ChatEventListener listener) {
        // A new WeakEntry around the listener is built to find the matching entry in the list.
        WeakEntry<ChatEventListener> weakListener = new WeakEntry<>(listener);
        synchronized (listeners) {
            listeners.remove(weakListener);
            Crisp.log(Logger.Level.DEBUG, TAG, "Removing listener. Number of listeners is " + listeners.size() + ".");

            // No listener left: stop and unregister from the connection
            if (listeners.isEmpty()) {
                ConnectionManager.withConnection(new ConnectionManager.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable e) {
                    }

                    @Override
                    public void onReady(@NonNull ConnectionManager manager) {
                        ChatController.this.onClose();
                        manager.removeListener(ChatController.this);
                    }
                });
            }
        }
    }

    private void handleMessageSent(@NonNull SentMessageEvent event, boolean delayed) {
        SessionStore cache = SessionStore.getInstance();
        ChatMessage message = event.toChatMessage();
        long fingerprint = message.getFingerprint();
        // The incoming message takes over the cached copy's state before being stored.
        message.mergeState(cache.getMessage(fingerprint));
        // Delayed events, from a session join, only add new messages and report them as pending.
        // Live events replace the cached copy, or add it if there is none.
        if (delayed && cache.addMessage(message)) {
            // Re-read so later steps work on the store's copy.
            message = cache.getMessage(fingerprint);
            notifyMessagePending(message);
        } else if (cache.replaceMessage(message, true) || cache.addMessage(message)) {
            message = cache.getMessage(fingerprint);
        }
        // Marks the message delivered. A null result skips the notification, the sync and the
        // external callback.
        ChatMessage delivered = cache.updateMessageState(message, true);
        if (delivered != null) {
            notifyMessageSent(delivered);
            // Only live events sync the delivered message and call the external sent callback;
            // join replays do neither.
            if (!delayed) {
                ConnectionManager.withConnection(new ConnectionManager.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable e) {
                    }

                    @Override
                    public void onReady(@NonNull ConnectionManager manager) {
                        manager.send(StorageSyncUpdateRequest.fromMessage(delivered));
                    }
                });
                forwardSent(delivered);
            }
        }
        // The pending check stops once nothing is waiting.
        if (sessionCache.getPendingMessages().isEmpty()) {
            cancelPendingCheck();
        }
    }

    /**
     * Forward error to listeners.
     */
    private void notifyError(Throwable e) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onError(e);
            }
        }
    }

    /**
     * Notify messages marked as read.
     *
     * @param identifiers Message identifiers
     */
    private void notifyMessagesRead(List<Long> identifiers) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onMessagesRead(identifiers);
            }
        }
    }

    private void notifyVisibility(boolean visible) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onVisibilityChanged(visible);
            }
        }
    }

    private void handleMessageUpdated(@NonNull MessageUpdatedEvent event, boolean delayed) {
        // An update for a fingerprint that is not cached is ignored.
        SessionStore cache = SessionStore.getInstance();
        long fingerprint = event.getFingerprint();
        ChatMessage message = cache.getMessage(fingerprint);
        if (message != null) {
            // An update for a pending message is the server's confirmation: the message is marked
            // delivered instead of having its content changed.
            if (cache.isPendingMessage(fingerprint)) {
                ChatMessage delivered = cache.updateMessageState(message, true);
                if (delivered != null) {
                    if (!delayed) {
                        ConnectionManager.withConnection(new ConnectionManager.Callback() {
                            @Override
                            public void onFailure(@NonNull Throwable e) {
                            }

                            @Override
                            public void onReady(@NonNull ConnectionManager manager) {
                                manager.send(new MessageAcknowledgePendingRequest(delivered));
                                manager.send(StorageSyncUpdateRequest.fromMessage(delivered));
                            }
                        });
                        forwardReceived(delivered);
                    }
                    notifyMessageSent(delivered);
                }
                // The pending check stops once no pending message remains.
                if (sessionCache.getPendingMessages().isEmpty()) {
                    cancelPendingCheck();
                }
            } else {
                MessagePayload content = event.getContent();
                // Content is replaced only when the payload's mapped type equals the cached
                // message's type; any other update is ignored.
                if (ChatMessage.ContentType.CLASS_TO_TYPE.get(content.getClass()) == message.getType()) {
                    message.updateContent(content);
                    if (cache.replaceMessage(message, false)) {
                        // Live updates are acknowledged, synced and forwarded externally. Join
                        // replays only update the cache and listeners.
                        if (!delayed) {
                            ConnectionManager.withConnection(new ConnectionManager.Callback() {
                                @Override
                                public void onFailure(@NonNull Throwable e) {
                                }

                                @Override
                                public void onReady(@NonNull ConnectionManager manager) {
                                    manager.send(new MessageAcknowledgePendingRequest(message));
                                    manager.send(StorageSyncUpdateRequest.fromMessage(message));
                                }
                            });
                            forwardReceived(message);
                        }
                        notifyMessageUpdated(message);
                    }
                }
            }
        }
    }

    private void forwardSent(@NonNull ChatMessage message) {
        Message external = message.toExternalMessage();
        // Messages with no external form are not forwarded.
        if (external != null) {
            Crisp.onMessageSent(external);
        }
    }

    private void handleMessagesRead(@NonNull MessageAckReadEvent event) {
        SessionStore cache = SessionStore.getInstance();
        List<Long> fingerprints = event.getFingerprints();
        // Listeners and the sync run only when the store reports a change. No sync is sent when
        // none of the fingerprints resolve to cached messages.
        if (cache.markMessagesRead(fingerprints)) {
            notifyMessagesRead(fingerprints);
            List messages = cache.getMessagesByIds(fingerprints);
            if (!messages.isEmpty()) {
                ConnectionManager.withConnection(new ConnectionManager.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable e) {
                    }

                    @Override
                    public void onReady(@NonNull ConnectionManager manager) {
                        manager.send(StorageSyncUpdateRequest.fromMessages(messages));
                    }
                });
            }
        }
    }

    private void handleMessageReceived(@NonNull ReceivedMessageEvent event, boolean delayed) {
        SessionStore cache = SessionStore.getInstance();
        ChatMessage message = event.toChatMessage();
        // The delivered acknowledgement goes out for every live event, before and independent of
        // whether the cache accepts the message.
        if (!delayed) {
            ConnectionManager.withConnection(new ConnectionManager.Callback() {
                @Override
                public void onFailure(@NonNull Throwable e) {
                }

                @Override
                public void onReady(@NonNull ConnectionManager manager) {
                    manager.send(new MessageAcknowledgeDeliveredRequest(message));
                }
            });
        }
        // A duplicate the store refuses is not notified, synced or forwarded.
        if (cache.addMessage(message)) {
            notifyMessageAdded(message);
            if (!delayed) {
                ConnectionManager.withConnection(new ConnectionManager.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable e) {
                    }

                    @Override
                    public void onReady(@NonNull ConnectionManager manager) {
                        manager.send(new MessageAcknowledgePendingRequest(message));
                        manager.send(StorageSyncUpdateRequest.fromMessage(message));
                    }
                });
                forwardReceived(message);
                // A new live message updates the operator state and ends the typing indicator.
                handleOperatorMessage(message);
                sendComposingMessage(MessageSync.stop());
            }
        }
    }

    private void handleMessageRemoved(@NonNull MessageRemovedEvent event) {
        SessionStore cache = SessionStore.getInstance();
        long fingerprint = event.getFingerprint();
        ChatMessage message = cache.getMessage(fingerprint);
        // The removed flag is set only after the store deleted the message, so listeners and the
        // sync see it marked removed.
        if (message != null && cache.deleteMessage(fingerprint)) {
            message.setRemoved(true);
            notifyMessageRemoved(message);
            ConnectionManager.withConnection(new ConnectionManager.Callback() {
                @Override
                public void onFailure(@NonNull Throwable e) {
                }

                @Override
                public void onReady(@NonNull ConnectionManager manager) {
                    manager.send(StorageSyncUpdateRequest.fromMessage(message));
                }
            });
        }
    }

    /**
     * Cache an upload URL request and send it to server.
     *
     * @param mediaEvent Upload URL request
     */
    public boolean requestUploadUrl(@NonNull BucketUrlUploadGenerateEvent mediaEvent) {
        // The upload request is sent only if the store accepted it; otherwise false is returned.
        if (SessionStore.getInstance().setUploadEvent(mediaEvent)) {
            ConnectionManager.withConnection(new ConnectionManager.Callback() {
                @Override
                public void onFailure(@NonNull Throwable e) {
                }

                @Override
                public void onReady(@NonNull ConnectionManager manager) {
                    manager.send(mediaEvent);
                }
            });

            return true;
        }

        return false;
    }

    private void setGameState(@Nullable WidgetState.IntentState.GameStatus game) {
        SessionStore cache = SessionStore.getInstance();
        SessionJoinedEvent sessionEvent = cache.getSession();
        if (sessionEvent != null) {
            WidgetState state = sessionEvent.getSessionState();
            // A null status clears the game state.
            state.setGame(game);
            if (cache.setSession(sessionEvent)) {
                notifySession(sessionEvent);
                ConnectionManager.withConnection(new ConnectionManager.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable e) {
                    }

                    @Override
                    public void onReady(@NonNull ConnectionManager manager) {
                        manager.send(StorageSyncUpdateRequest.fromState(state));
                    }
                });
                // POSSIBLE shows or refreshes the game message. Every other status, including
                // null, removes it.
                if (game == WidgetState.IntentState.GameStatus.POSSIBLE) {
                    showGameMessage();
                    return;
                }
                removeGameMessage();
            }
        }
    }

    public void sendStatus(int code, @NonNull String text) {
        ConnectionManager.withConnection(new ConnectionManager.Callback() {
            @Override
            public void onFailure(@NonNull Throwable e) {
            }

            @Override
            public void onReady(@NonNull ConnectionManager manager) {
                manager.send(new FeedbackRateRequest(code, text));
            }
        });
    }

    private boolean setFeedbackState(@NonNull WidgetState.IntentState.FeedbackStatus feedback) {
        SessionStore cache = SessionStore.getInstance();
        SessionJoinedEvent sessionEvent = cache.getSession();
        if (sessionEvent != null) {
            WidgetState state = sessionEvent.getSessionState();
            // Any status stored here removes the feedback request message (-10005L). True is
            // returned once the session is stored, even if no message existed.
            state.setFeedback(feedback);
            if (cache.setSession(sessionEvent)) {
                notifySession(sessionEvent);
                ConnectionManager.withConnection(new ConnectionManager.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable e) {
                    }

                    @Override
                    public void onReady(@NonNull ConnectionManager manager) {
                        manager.send(StorageSyncUpdateRequest.fromState(state));
                    }
                });
                ChatMessage message = cache.getMessage(-10005L);
                if (message != null && cache.deleteMessage(-10005L)) {
                    notifyMessageRemoved(message);
                }
                return true;
            }
        }
        return false;
    }

    public void setMode(@NonNull WidgetState.Mode mode) {
        SessionJoinedEvent sessionEvent = SessionStore.getInstance().getSession();
        if (sessionEvent != null) {
            WidgetState state = sessionEvent.getSessionState();
            // The cached state is changed in place and synced; setSession is not called and
            // listeners are not notified.
            state.setMode(mode);
            ConnectionManager.withConnection(new ConnectionManager.Callback() {
                @Override
                public void onFailure(@NonNull Throwable e) {
                }

                @Override
                public void onReady(@NonNull ConnectionManager manager) {
                    manager.send(StorageSyncUpdateRequest.fromState(state));
                }
            });
        }
    }

    /**
     * Show or remove the composing message according to a compose event.
     *
     * @param composeEvent New composing event
     */
    private void sendComposingMessage(@NonNull MessageSync composeEvent) {
        MessageSync.ComposeType type = composeEvent.getType();
        // A timed-out START is handled like a STOP.
        boolean silent = composeEvent.isTimedOut();

        switch (type) {
            case START:
                if (!silent) {
                    // Only one typing message (-10003L) exists at a time. A repeated START keeps
                    // the existing message and restarts the stop timer.
                    if (!sessionCache.containsMessage(-10003L)) {
                        ChatMessage message = ChatMessage.createTyping();
                        if (sessionCache.addMessage(message)) {
                            notifyMessageAdded(message);
                        }
                    }

                    // Schedule the composing stop
                    scheduleComposeStop(composeEvent.getRemainingTime());
                    return;
                }
                // A silent start is handled as a stop
            case STOP: {
                // The waiting stop task is cancelled only when a typing message was actually
                // removed.
                ChatMessage cachedStop = sessionCache.getMessage(-10003L);
                if (cachedStop != null && sessionCache.deleteMessage(-10003L)) {
                    notifyMessageRemoved(cachedStop);
                    cancelDelayedTask();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Schedule a composing stop after a delay.
     *
     * @param delay Scheduled delay
     */
    private void scheduleComposeStop(long delay) {
        // Cancel any current scheduled stop
        cancelDelayedTask();

        // Runs on the delayedTimer thread, so the removal and its listener notification happen
        // there.
        TimerTask task = delayedTask = new TimerTask() {
            @Override
            public void run() {
                sendComposingMessage(MessageSync.stop());
            }
        };
        delayedTimer.schedule(task, delay);
    }

    @Override
    public void onStop() {
        notifyStoppedAll();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // An invalid email format error sets an alert in the session state instead of reaching the
        // listeners' onError.
        if (e instanceof ApiError
                && "email:invalid_format".equals(e.getMessage())) {
            handleEmailInvalid();
            return;
        }

        // Notify listeners
        notifyError(e);
    }

    @Override
    public void onEvent(@NonNull BaseInboundEvent event) {
        // Live server events always take the non-delayed path, with acknowledgements and external
        // callbacks.
        handleEvent(event, false);
    }

    public void handleEvent(@NonNull BaseInboundEvent event, boolean delayed) {
        // Each event name is cast to its own class. The delayed flag reaches only the updated,
        // sent and received handlers, and unknown names are ignored.
        String type = event.getEventName();
        switch (type) {
            case "bucket:url:upload:generated":
                notifyUploadUrl((ChatMessageEvent) event);
                return;
            case "session:request:purge":
                handlePurge();
                return;
            case "message:updated":
                handleMessageUpdated((MessageUpdatedEvent) event, delayed);
                return;
            case "message:sent":
                handleMessageSent((SentMessageEvent) event, delayed);
                return;
            case "message:received":
                handleMessageReceived((ReceivedMessageEvent) event, delayed);
                return;
            case "message:compose:received":
                sendComposingMessage((MessageSync) event);
                return;
            case "session:joined":
                handleSessionJoined((SessionJoinedEvent) event);
                return;
            case "helpdesk:article:suggested":
                notifyArticlesSuggested((ChatStateEvent) event);
                return;
            case "website:users:available":
                handleUsersAvailable((UsersAvailableEvent) event);
                return;
            case "message:removed":
                handleMessageRemoved((MessageRemovedEvent) event);
                return;
            case "helpdesk:article:searched":
                notifyArticlesSearched((HelpdeskSearchEvent) event);
                return;
            case "message:acknowledge:read:send":
                handleMessagesRead((MessageAckReadEvent) event);
                return;
            case "session:request:feedback":
                handleFeedbackRequest();
                return;
            case "settings":
                notifySettings((SettingsEvent) event);
                return;
            case "media:animation:listed":
                notifyAnimationsListed((ChatErrorEvent) event);
                return;
            case "session:feedback:rated":
                notifySubmittedMessage();
                return;
            default:
                return;
        }
    }

    /**
     * Add listener for chat events.
     *
     * @param listener Event listener
     */
    public void addListener(@NonNull ChatEventListener listener) {
        WeakEntry<ChatEventListener> weakListener = new WeakEntry<>(listener);
        synchronized (listeners) {
            // A listener already in the list is not added twice, and the count is not logged
            // again.
            if (!listeners.contains(weakListener)) {
                listeners.add(weakListener);
                int listenerCount = listeners.size();
                Crisp.log(Logger.Level.DEBUG, TAG, "Adding listener. Number of listeners is " + listenerCount + ".");

                // First listener: register on the connection
                if (listenerCount == 1) {
                    registerBus();
                }
            }
        }
    }

    /**
     * Notify settings fetched from server.
     *
     * @param settingsEvent Settings fetched event from server
     */
    private void notifySettings(SettingsEvent settingsEvent) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onSettingsReceived(settingsEvent);
            }
        }
    }

    /**
     * Notify session update.
     *
     * @param sessionEvent Session event
     */
    private void notifySession(SessionJoinedEvent sessionEvent) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onSessionUpdated(sessionEvent);
            }
        }
    }

    private void notifyUploadUrl(ChatMessageEvent event) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onUploadUrlGenerated(event);
            }
        }
    }

    private void notifyViewEvent(@NonNull ChatStatusEvent viewEvent) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onViewEvent(viewEvent);
            }
        }
    }

    private void notifyAnimationsListed(ChatErrorEvent animationsEvent) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onAnimationsListed(animationsEvent);
            }
        }
    }

    private void notifyReplySent(MessagePayload reply) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onReplySent(reply);
            }
        }
    }

    private void notifyFeedbackShown(boolean show) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onFeedbackShown(show);
            }
        }
    }

    private void notifyArticleSelected(@NonNull HelpdeskSearchEvent.HelpdeskRequest article) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onArticleSelected(article);
            }
        }
    }

    private void notifyArticlesSuggested(ChatStateEvent helpdeskPluginEvent) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onArticlesSuggested(helpdeskPluginEvent);
            }
        }
    }

    private void notifyArticlesSearched(HelpdeskSearchEvent helpdeskPluginEvent) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onArticlesSearched(helpdeskPluginEvent);
            }
        }
    }

    private void notifyMediaItems(@NonNull List<ChannelSettings.ChannelInfo> items) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onMediaItems(items);
            }
        }
    }

    private void notifyCommand(@NonNull String first, @NonNull String second) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onCommand(first, second);
            }
        }
    }

    private void notifyContentEvent(@NonNull FilePayload contentEvent) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onContentEvent(contentEvent);
            }
        }
    }

    /**
     * Notify the requested contact channel.
     *
     * @param channel Requested channel
     */
    private void notifyChannelRequested(@NonNull ChatSettings.Contact channel) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakEntry<ChatEventListener> weakListener : listeners) {
                ChatEventListener l = weakListener.get();
                l.onChannelRequested(channel);
            }
        }
    }

    private void forwardReceived(@NonNull ChatMessage message) {
        Message external = message.toExternalMessage();
        if (external != null) {
            Crisp.onMessageReceived(external);
        }
    }

    /**
     * Implemented by the UI side. Callbacks can run on Timer threads as well as on the caller's
     * thread, for example onMessageExpired from the pending check and onMessageRemoved from the
     * typing stop task.
     */
    public interface ChatEventListener {
        void onStopped();

        void onViewEvent(@NonNull ChatStatusEvent viewEvent);

        void onReplySent(MessagePayload reply);

        void onContentEvent(@NonNull FilePayload contentEvent);

        /**
         * Also called when a placeholder message is removed, not only for server removals.
         */
        void onMessageRemoved(@NonNull ChatMessage message);

        void onChannelRequested(@NonNull ChatSettings.Contact channel);

        void onUploadUrlGenerated(@NonNull ChatMessageEvent event);

        void onArticleSelected(@NonNull HelpdeskSearchEvent.HelpdeskRequest article);

        void onArticlesSearched(@NonNull HelpdeskSearchEvent event);

        void onArticlesSuggested(@NonNull ChatStateEvent event);

        void onAnimationsListed(@NonNull ChatErrorEvent event);

        /**
         * Called after each stored session change, including state-only changes such as game,
         * feedback and alerts.
         */
        void onSessionUpdated(@NonNull SessionJoinedEvent event);

        void onSettingsReceived(@NonNull SettingsEvent event);

        void onCommand(@NonNull String first, @NonNull String second);

        void onError(@NonNull Throwable e);

        void onMediaItems(@NonNull List<ChannelSettings.ChannelInfo> items);

        void onVisibilityChanged(boolean visible);

        void onClosed();

        /**
         * Called once a message is marked delivered, from a sent event or from an update that
         * confirms a pending message.
         */
        void onMessageSent(@NonNull ChatMessage message);

        void onMessagesRead(@NonNull List<Long> identifiers);

        void onFeedbackShown(boolean show);

        void onResumed();

        void onMessageAdded(@NonNull ChatMessage message);

        void onDetached();

        /**
         * Called when content changes and when a placeholder is replaced by a newer one.
         */
        void onMessageUpdated(@NonNull ChatMessage message);

        void onReplyInvalid();

        /**
         * Called from the pending check when a message has waited more than 30000 ms.
         */
        void onMessageExpired(@NonNull ChatMessage message);

        void onShown();

        /**
         * Called after a send request is queued, and when a session join brings a new sent
         * message.
         */
        void onMessagePending(@NonNull ChatMessage message);

        void onFocused();

        void onMessageReceived(@NonNull ChatMessage message);

        /**
         * Called after a purge request, whether or not the purge reached the server.
         */
        void onReset();

        void onUpdated();

        void onRefreshed();

        void onUserClosed();

        void onLoaded();

        void onStarted();
    }
}
