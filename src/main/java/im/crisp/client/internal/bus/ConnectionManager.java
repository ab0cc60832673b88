/*
 * Keeps a single shared connection in the static field current, with a static list of callbacks
 * waiting for it. withConnection creates the manager on first need. Its load fetches the settings,
 * then builds a ChatEventHandler. That handler's connect releases the waiting callbacks, and its
 * events, errors and drops fan out to the registered listeners. close or a failure clears current,
 * so the next withConnection starts again from the settings.
 */
package im.crisp.client.internal.bus;

import androidx.annotation.NonNull;

import im.crisp.client.internal.base.BaseInboundEvent;
import im.crisp.client.internal.base.BaseOutboundEvent;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.settings.SettingsLoader;
import im.crisp.client.internal.utils.MainThread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one connection to the chat service: loads the settings, opens the socket, joins the session,
 * then hands itself to the callbacks waiting for it and the socket's events to its listeners.
 */
public final class ConnectionManager {

    public interface Callback {
        void onReady(@NonNull ConnectionManager manager);

        void onFailure(@NonNull Throwable e);
    }

    public interface Listener {
        void onEvent(@NonNull BaseInboundEvent event);

        void onError(@NonNull Throwable e);

        void onStop();

        void onClose();
    }

    private static ConnectionManager current;
    /**
     * Guarded by the class lock. The list fills only while no connection is up and is emptied by
     * onConnected or failed.
     */
    private static final List<Callback> waiting = new ArrayList<>();

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private ChatEventHandler handler;
    private SettingsEvent settings;
    private volatile SessionJoinedEvent joined;
    /**
     * False again after a drop, so withConnection callers then wait in the list for the reconnect
     * instead of getting a manager that is not connected.
     */
    private volatile boolean connected;

    private ConnectionManager() {
    }

    /**
     * Runs the callback once connected: at once when the socket is up, else after the settings are
     * loaded and the socket connects (or with the failure that stopped it).
     */
    public static void withConnection(@NonNull Callback callback) {
        ConnectionManager ready;
        synchronized (ConnectionManager.class) {
            ready = current != null && current.connected ? current : null;
            if (ready == null) {
                waiting.add(callback);
                // A manager already loading or reconnecting is not replaced; the callback just
                // joins the list.
                if (current == null) {
                    current = new ConnectionManager();
                    current.load();
                }
                return;
            }
        }
        // The callback runs after the lock is released, so it does not hold up other threads
        // calling into this class.
        callback.onReady(ready);
    }

    public static synchronized boolean isConnected() {
        return current != null && current.connected;
    }

    /**
     * Closes the connection; the next withConnection opens a new one.
     */
    public static void close() {
        ConnectionManager closing;
        synchronized (ConnectionManager.class) {
            closing = current;
            current = null;
        }
        // The handler and listeners are handled outside the lock. current is already null, so a
        // withConnection called meanwhile builds a fresh manager.
        if (closing != null) {
            closing.connected = false;
            if (closing.handler != null) {
                closing.handler.close();
            }
            for (Listener l : closing.listeners) {
                l.onClose();
            }
        }
    }

    public void send(@NonNull BaseOutboundEvent event) {
        handler.emit(event);
    }

    public void addListener(@NonNull Listener listener) {
        // A listener added twice is kept once and does not get the settings and session handed to
        // it again.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            // The settings came by REST before the listener was there
            if (settings != null) {
                listener.onEvent(settings);
            }
            // The session joined before it too: handed on once the screen's other parts have
            // registered, as a new connection's join reaches them all
            SessionJoinedEvent session = joined;
            if (session != null) {
                MainThread.postToMainThread(() -> listener.onEvent(session));
            }
        }
    }

    /**
     * The last listener gone (the chat screen closed), the socket closes; the screen's next visit
     * connects and joins the session again.
     */
    public void removeListener(@NonNull Listener listener) {
        // Closes only if this manager is still current, so removing a listener from a replaced
        // manager never closes its successor.
        if (listeners.remove(listener) && listeners.isEmpty() && current == this) {
            close();
        }
    }

    private void load() {
        SettingsLoader.loadPrelude(new SettingsLoader.SettingsListener() {
            @Override
            public void onSettingsLoaded(SettingsEvent event) {
                settings = event;
                SessionStore.getInstance().saveSettings(event);
                synchronized (ConnectionManager.class) {
                    // Settings that arrive after this manager was closed or replaced are still
                    // stored, but open no socket.
                    if (current != ConnectionManager.this) {
                        return;
                    }
                    handler = new ChatEventHandler(ConnectionManager.this, event.getSocketUrl());
                }
            }

            @Override
            public void onError(Throwable error) {
                failed(error);
            }
        });
    }

    // ============================================
    // From the socket (ChatEventHandler)
    // ============================================

    void onConnected() {
        List<Callback> ready;
        synchronized (ConnectionManager.class) {
            if (current != this) {
                return;
            }
            // Set on every connect, so a reconnect also releases the callbacks that arrived during
            // the drop.
            connected = true;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Callback callback : ready) {
            callback.onReady(this);
        }
    }

    void onDisconnected() {
        connected = false;
        for (Listener l : listeners) {
            l.onStop();
        }
    }

    void onEvent(@NonNull BaseInboundEvent event) {
        if (event instanceof SessionJoinedEvent) {
            // The last join is kept so addListener can hand it to listeners that register later.
            joined = (SessionJoinedEvent) event;
        }
        for (Listener l : listeners) {
            l.onEvent(event);
        }
    }

    void onError(@NonNull Throwable e) {
        for (Listener l : listeners) {
            l.onError(e);
        }
    }

    /**
     * Nothing could connect: the waiting callbacks fail and the next withConnection starts over.
     */
    void failed(@NonNull Throwable e) {
        List<Callback> failed = new ArrayList<>();
        synchronized (ConnectionManager.class) {
            // A manager that is no longer current leaves the list alone, as those callbacks wait
            // for the newer one.
            if (current == this) {
                current = null;
                failed.addAll(waiting);
                waiting.clear();
            }
        }
        // The socket is closed even when this manager was already replaced.
        if (handler != null) {
            handler.close();
        }
        for (Callback callback : failed) {
            callback.onFailure(e);
        }
    }
}
