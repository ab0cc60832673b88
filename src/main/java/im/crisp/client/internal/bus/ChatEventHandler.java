/*
 * Owns one socket.io socket for a ConnectionManager. The constructor registers a listener for each
 * event name plus one for connect errors, then connects. Every connect emits a session join or
 * create request and starts a heartbeat timer, and every drop stops it. Incoming JSON payloads are
 * parsed into inbound event classes and passed to the manager. close() cancels the timer, then
 * detaches and closes the socket. Every read or change of the shared heartbeat field holds this
 * object's lock.
 */
package im.crisp.client.internal.bus;

import androidx.annotation.NonNull;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.internal.base.BaseEvent;
import im.crisp.client.internal.base.BaseInboundEvent;
import im.crisp.client.internal.base.BaseOutboundEvent;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.errors.ApiError;
import im.crisp.client.internal.event.ChatErrorEvent;
import im.crisp.client.internal.event.ChatMessageEvent;
import im.crisp.client.internal.event.ChatStateEvent;
import im.crisp.client.internal.event.FeedbackRatedEvent;
import im.crisp.client.internal.event.FeedbackRequestEvent;
import im.crisp.client.internal.event.HelpdeskSearchEvent;
import im.crisp.client.internal.event.MessageAckReadEvent;
import im.crisp.client.internal.event.MessageRemovedEvent;
import im.crisp.client.internal.event.MessageSync;
import im.crisp.client.internal.event.MessageUpdatedEvent;
import im.crisp.client.internal.event.PurgeRequestEvent;
import im.crisp.client.internal.event.ReceivedMessageEvent;
import im.crisp.client.internal.event.SentMessageEvent;
import im.crisp.client.internal.event.SessionCreatedEvent;
import im.crisp.client.internal.event.SessionErrorEvent;
import im.crisp.client.internal.event.StorageSyncUpdatedEvent;
import im.crisp.client.internal.event.UsersAvailableEvent;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.request.HeartbeatRequest;
import im.crisp.client.internal.request.SessionCreateRequest;
import im.crisp.client.internal.request.SessionJoinRequest;

import org.json.JSONObject;

import java.net.URISyntaxException;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * The socket of a connection: joins the session on each (re)connect, keeps it alive with
 * heartbeats, and turns the socket's events into inbound events for the ConnectionManager.
 * Each socket listener is a ListenerDispatcher whose id selects the static handler below.
 */
public final class ChatEventHandler {

    /**
     * Socket event of each listener id; any other id (the connect error) goes to OooOO0o.
     */
    static final String[] EVENTS = {
            Socket.EVENT_CONNECT, Socket.EVENT_DISCONNECT, "session:created", "session:joined", "session:error",
            "message:sent", "message:received", "message:updated", "message:removed", "message:compose:received",
            "message:acknowledge:read:send", "bucket:url:upload:generated", "session:request:purge",
            "helpdesk:article:suggested", "helpdesk:article:searched", "website:users:available",
            "session:request:feedback", "session:feedback:rated", "media:animation:listed", "storage:sync:updated"};

    /**
     * Heartbeats come well within the 5 minutes of availability each one declares.
     */
    static final long HEARTBEAT_PERIOD = 60000;

    /**
     * Reconnection waits 1 s after a drop, doubling up to 10 s (socket.io's back-off, with jitter).
     */
    static final long RECONNECT_DELAY = 1000, RECONNECT_DELAY_MAX = 10000;

    private final ConnectionManager manager;
    private final Socket socket;
    /**
     * Non-null only while connected: created on connect, cancelled and cleared on a drop and on
     * close.
     */
    private Timer heartbeat;
    /**
     * Set by the first connect and never reset, so it tells a failed first connection from a
     * failed reconnection. It is volatile because socket callbacks write and read it outside the
     * lock.
     */
    private volatile boolean connectedOnce;

    ChatEventHandler(@NonNull ConnectionManager manager, @NonNull URL url) {
        this.manager = manager;
        IO.Options options = new IO.Options();
        options.reconnectionDelay = RECONNECT_DELAY;
        options.reconnectionDelayMax = RECONNECT_DELAY_MAX;
        Socket s;
        try {
            // An invalid socket URL stops here: the socket stays null, the manager fails, and emit
            // and close then skip the socket.
            s = IO.socket(url.toURI(), options);
        } catch (URISyntaxException e) {
            s = null;
            manager.failed(e);
        }
        socket = s;
        if (socket != null) {
            // The bound is inclusive. With the 20 event names, ids 0 to 19 go to them and id 20 to
            // the connect error, so each id matches its position in EVENTS.
            for (int id = 0; id <= EVENTS.length; id++) {
                socket.on(id < EVENTS.length ? EVENTS[id] : Socket.EVENT_CONNECT_ERROR, new ListenerDispatcher(this, id));
            }
            // Listeners are attached before connecting, so the first connect event cannot arrive
            // unheard.
            socket.connect();
        }
    }

    void emit(@NonNull BaseOutboundEvent event) {
        JSONObject json = event.toJson();
        // Events whose toJson gives null are dropped, as is everything when the socket could not
        // be created.
        if (socket != null && json != null) {
            socket.emit(event.getEventName(), json);
        }
    }

    synchronized void close() {
        if (heartbeat != null) {
            heartbeat.cancel();
            heartbeat = null;
        }
        if (socket != null) {
            // Removing all listeners first means the disconnect caused by close reaches no
            // handler, so the manager's listeners get no onStop from it.
            socket.off();
            socket.close();
        }
    }

    /**
     * Ignores payloads that are missing or not a JSON object, and those that BaseEvent.fromJson
     * turns into null, so the manager only ever receives parsed events.
     */
    private void dispatch(Object[] args, Class<? extends BaseInboundEvent> type) {
        if (args.length > 0 && args[0] instanceof JSONObject) {
            BaseInboundEvent event = BaseEvent.fromJson((JSONObject) args[0], type);
            if (event != null) {
                manager.onEvent(event);
            }
        }
    }

    // ============================================
    // Runnables (RunnableDispatcher ids 0 and 1)
    // ============================================

    /**
     * Sends the heartbeat (RunnableDispatcher id 0).
     */
    static final class Flusher {
        static void OooO00o(ChatEventHandler h) {
            h.emit(new HeartbeatRequest());
        }
    }

    /**
     * Joins the known session, or creates one for the user's token (RunnableDispatcher id 1).
     */
    static void OooO(ChatEventHandler h) {
        SessionStore store = SessionStore.getInstance();
        SessionJoinedEvent session = store.getSession();
        h.emit(session != null ? new SessionJoinRequest(session.getSessionId()) : new SessionCreateRequest(store.getToken()));
    }

    // ============================================
    // Socket listeners (ListenerDispatcher ids)
    // ============================================

    /** 0: connected, or connected again after a drop. */
    static void OooOOO(ChatEventHandler h, Object[] args) {
        // Set first, so a connect error after this point is treated as a retry, not a failure.
        h.connectedOnce = true;
        // The join or create runs on every connect, so after a drop the socket rejoins the stored
        // session.
        new RunnableDispatcher(h, 1).run();
        synchronized (h) {
            // Only one timer at a time: a connect while one exists keeps it. The first heartbeat
            // goes at once (delay 0), then one follows every 60000 ms.
            if (h.heartbeat == null) {
                h.heartbeat = new Timer();
                h.heartbeat.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        new RunnableDispatcher(h, 0).run();
                    }
                }, 0, HEARTBEAT_PERIOD);
            }
        }
        // Called last, after the join has been emitted, so the callbacks released by onConnected
        // send on a socket that has already asked to join.
        h.manager.onConnected();
    }

    /** 1: dropped; socket.io reconnects by itself. */
    static void OooO0o0(ChatEventHandler h, Object[] args) {
        synchronized (h) {
            if (h.heartbeat != null) {
                // A cancelled Timer cannot schedule again, so it is dropped here and the next
                // connect builds a new one.
                h.heartbeat.cancel();
                h.heartbeat = null;
            }
        }
        h.manager.onDisconnected();
    }

    static void OooO0Oo(ChatEventHandler h, Object[] args) {
        h.dispatch(args, SessionCreatedEvent.class);
    }

    static void OooO0oo(ChatEventHandler h, Object[] args) {
        h.dispatch(args, SessionJoinedEvent.class);
    }

    /** 4: the service refused a request. */
    static void OooOOo(ChatEventHandler h, Object[] args) {
        if (args.length > 0 && args[0] instanceof JSONObject) {
            SessionErrorEvent error = BaseEvent.fromJson((JSONObject) args[0], SessionErrorEvent.class);
            // The error reaches the listeners even when its payload cannot be parsed; the ApiError
            // is then built from null.
            h.manager.onError(new ApiError(error != null ? error.getError() : null));
        }
    }

    static void OooOOOO(ChatEventHandler h, Object[] args) {
        h.dispatch(args, SentMessageEvent.class);
    }

    static void OooOOO0(ChatEventHandler h, Object[] args) {
        h.dispatch(args, ReceivedMessageEvent.class);
    }

    static void OooO0oO(ChatEventHandler h, Object[] args) {
        h.dispatch(args, MessageUpdatedEvent.class);
    }

    static void OooOo0(ChatEventHandler h, Object[] args) {
        h.dispatch(args, MessageRemovedEvent.class);
    }

    static void OooOOoo(ChatEventHandler h, Object[] args) {
        h.dispatch(args, MessageSync.class);
    }

    static void OooOo00(ChatEventHandler h, Object[] args) {
        h.dispatch(args, MessageAckReadEvent.class);
    }

    static void OooO0OO(ChatEventHandler h, Object[] args) {
        h.dispatch(args, ChatMessageEvent.class);
    }

    static void OooOOOo(ChatEventHandler h, Object[] args) {
        h.dispatch(args, PurgeRequestEvent.class);
    }

    static void OooO0o(ChatEventHandler h, Object[] args) {
        h.dispatch(args, ChatStateEvent.class);
    }

    static void OooOOo0(ChatEventHandler h, Object[] args) {
        h.dispatch(args, HelpdeskSearchEvent.class);
    }

    /** 15: its event has no constructor that Gson can use, so it is built here. */
    static void OooO0O0(ChatEventHandler h, Object[] args) {
        if (args.length > 0 && args[0] instanceof JSONObject) {
            // optBoolean gives false when the key is missing or holds no usable boolean.
            h.manager.onEvent(new UsersAvailableEvent(((JSONObject) args[0]).optBoolean("available")));
        }
    }

    static void OooO00o(ChatEventHandler h, Object[] args) {
        h.dispatch(args, FeedbackRequestEvent.class);
    }

    static void OooOO0O(ChatEventHandler h, Object[] args) {
        h.dispatch(args, FeedbackRatedEvent.class);
    }

    static void OooOO0(ChatEventHandler h, Object[] args) {
        h.dispatch(args, ChatErrorEvent.class);
    }

    static void OooOo0O(ChatEventHandler h, Object[] args) {
        h.dispatch(args, StorageSyncUpdatedEvent.class);
    }

    /** Any other id: the socket could not connect; only a first connection gives up, a dropped one retries. */
    static void OooOO0o(ChatEventHandler h, Object[] args) {
        // The cause is the Throwable the socket passed. Otherwise it is an IOException whose
        // message is the first argument as text, or "connect error" when there is no argument.
        Throwable cause = args.length > 0 && args[0] instanceof Throwable ? (Throwable) args[0]
                : new java.io.IOException(String.valueOf(args.length > 0 ? args[0] : "connect error"));
        Crisp.log(Logger.Level.WARN, "Crisp", "Socket connect error: " + cause.getMessage());
        if (!h.connectedOnce) {
            h.manager.failed(cause);
        }
    }
}
