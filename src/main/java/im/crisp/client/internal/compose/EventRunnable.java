/*
 * Defers one callback that carries a single payload. The constructor stores a receiver, a payload
 * and a kind. Later, run casts both objects to the types that kind expects and calls the matching
 * static method. Receivers include ComposeFragment, HostFragment, GifSearchFragment,
 * HeaderFragment and MessageInputFragment listeners, plus Listener and ChatMainFragment. Nothing
 * is checked when the runnable is built, so a kind paired with the wrong receiver or payload type
 * fails with ClassCastException only when run executes.
 */
package im.crisp.client.internal.compose;

import im.crisp.client.internal.event.HelpdeskSearchEvent;

import android.content.Context;
import im.crisp.client.internal.data.ChatSettings;

import im.crisp.client.internal.errors.ConnectionError;
import im.crisp.client.internal.content.FilePayload;
import im.crisp.client.internal.event.ChatStateEvent;
import im.crisp.client.internal.message.MessageEvent;
import im.crisp.client.internal.smiley2.ChatStatusEvent;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;

import java.util.List;

public final class EventRunnable implements Runnable {
    /**
     * Selects the handler: 0 to 15 each have their own case, and any other value, including
     * negatives, reaches the ChatMainFragment context case.
     */
    public final int kind;
    /**
     * Receiver, cast in run to the listener or fragment type of the chosen kind.
     */
    public final Object param;
    /**
     * Payload, cast per kind; a null payload passes any cast and reaches the handler as null.
     */
    public final Object param2;

    public EventRunnable(int kind, Object param, Object param2) {
        this.kind = kind;
        this.param = param;
        this.param2 = param2;
    }

    @Override
    public final void run() {
        // Kinds 0 to 2 target ComposeListener, 3 to 7 HostListener, 8 GifSearchListener, 9
        // HeaderListener, 10 and 11 MessageInputFragment.MessageListener, and 12 to 15 Listener.
        switch (this.kind) {
            case 0:
                ComposeFragment.ComposeListener.onTextInserted((ComposeFragment.ComposeListener) this.param, (ChatStatusEvent) this.param2);
                return;
            case 1:
                ComposeFragment.ComposeListener.onSettingsChanged((ComposeFragment.ComposeListener) this.param, (SettingsEvent) this.param2);
                return;
            case 2:
                ComposeFragment.ComposeListener.onSessionJoined((ComposeFragment.ComposeListener) this.param, (SessionJoinedEvent) this.param2);
                return;
            case 3:
                // The raw List cast does not check element types, so a list holding the wrong
                // elements fails only where the handler reads it.
                HostFragment.HostListener.runChannelsReceived((HostFragment.HostListener) this.param, (List) this.param2);
                return;
            case 4:
                HostFragment.HostListener.runGalleryRequested((HostFragment.HostListener) this.param, (FilePayload) this.param2);
                return;
            case 5:
                HostFragment.HostListener.runSessionJoined((HostFragment.HostListener) this.param, (SessionJoinedEvent) this.param2);
                return;
            case 6:
                HostFragment.HostListener.runHelpdeskRequested((HostFragment.HostListener) this.param, (HelpdeskSearchEvent.HelpdeskRequest) this.param2);
                return;
            case 7:
                HostFragment.HostListener.runErrorReceived((HostFragment.HostListener) this.param, (ConnectionError) this.param2);
                return;
            case 8:
                GifSearchFragment.GifSearchListener.dispatchShowGifs((GifSearchFragment.GifSearchListener) this.param, (List) this.param2);
                return;
            case 9:
                HeaderFragment.HeaderListener.onMessageReceived((HeaderFragment.HeaderListener) this.param, (MessageEvent) this.param2);
                return;
            case 10:
                MessageInputFragment.MessageListener.onMessageReceived((MessageInputFragment.MessageListener) this.param, (MessageEvent) this.param2);
                return;
            case 11:
                MessageInputFragment.MessageListener.onChatStateChanged((MessageInputFragment.MessageListener) this.param, (ChatStateEvent) this.param2);
                return;
            case 12:
                Listener.handleMessagesLoaded((Listener) this.param, (List) this.param2);
                return;
            case 13:
                Listener.handleSessionJoined((Listener) this.param, (SessionJoinedEvent) this.param2);
                return;
            case 14:
                Listener.handleContactTypeChanged((Listener) this.param, (ChatSettings.Contact) this.param2);
                return;
            case 15:
                Listener.handleSettings((Listener) this.param, (SettingsEvent) this.param2);
                return;
            default:
                // Example: new EventRunnable(99, chatMainFragment, context) lands here because 99
                // matches no case, and the context is applied to that fragment.
                ChatMainFragment.applyContext((ChatMainFragment) this.param, (Context) this.param2);
                return;
        }
    }
}
