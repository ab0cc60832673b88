/*
 * Bridges chat controller callbacks to one MessagesFragment. Each handled callback posts work to
 * the main thread, either as a MessageActionRunnable carrying this listener, the message and an
 * integer code, or as a lambda calling one of the static handle* methods. Those route to private
 * handlers, which check FragmentStateChecks.isActive and then drive the fragment's scrolling or
 * its MessageAdapter, skipping the adapter once the fragment has cleared it. Every other callback,
 * including all lifecycle ones, is empty. The fragment adds this listener in onResume and removes
 * it in onPause, so events arrive only while it is resumed.
 */
package im.crisp.client.internal.compose;

import androidx.annotation.NonNull;

import im.crisp.client.internal.bus.ChatController;
import im.crisp.client.internal.model.ChannelSettings;
import im.crisp.client.internal.chatview.MessageAdapter;
import im.crisp.client.internal.content.AnimationPayload;
import im.crisp.client.internal.content.FilePayload;
import im.crisp.client.internal.content.MessagePayload;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ChatSettings;
import im.crisp.client.internal.event.ChatErrorEvent;
import im.crisp.client.internal.event.ChatMessageEvent;
import im.crisp.client.internal.event.ChatStateEvent;
import im.crisp.client.internal.event.HelpdeskSearchEvent;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.smiley2.ChatStatusEvent;
import im.crisp.client.internal.utils.FragmentStateChecks;
import im.crisp.client.internal.utils.MainThread;

import java.util.List;

class Listener implements ChatController.ChatEventListener {

    /**
     * Set once in the constructor; MessagesFragment creates one listener per instance and passes
     * itself.
     */
    final MessagesFragment fragment;

    public Listener(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    // Static entry points used by the runnables posted to the main thread.
    public static void handleMessageUpdated(Listener listener, ChatMessage message) {
        listener.onMessageUpdated2(message);
    }

    public static void handleScrollRequest(Listener listener) {
        listener.onScrollRequested();
    }

    public static void handleMessageRead(Listener listener, ChatMessage message) {
        listener.onMessageRead(message);
    }

    public static void handleSettings(Listener listener, SettingsEvent event) {
        listener.onSettingsUpdated(event);
    }

    public static void handleMessageModified(Listener listener, ChatMessage message) {
        listener.onMessageModified(message);
    }

    public static void handleMessageAppended(Listener listener, ChatMessage message) {
        listener.onMessageAppended(message);
    }

    public static void handleMessageInserted(Listener listener, ChatMessage message) {
        listener.onMessageInserted(message);
    }

    public static void handleMessageDeleted(Listener listener, ChatMessage message) {
        listener.onMessageDeleted2(message);
    }

    public static void handleSessionJoined(Listener listener, SessionJoinedEvent event) {
        listener.onSessionJoined2(event);
    }

    public static void handleMessageFocus(Listener listener, ChatMessage message) {
        listener.onMessageFocus(message);
    }

    public static void handleMessageAdded(Listener listener, ChatMessage message) {
        listener.onMessageAdded2(message);
    }

    public static void handleMessagesLoaded(Listener listener, List messages) {
        listener.onMessagesLoaded(messages);
    }

    public static void handleContactTypeChanged(Listener listener, ChatSettings.Contact contactMethod) {
        listener.handleContactType(contactMethod);
    }

    /**
     * Events the message list doesn't show are left empty.
     */
    @Override
    public void onViewEvent(@NonNull ChatStatusEvent chatStatusEvent) {
        // no-op
    }

    @Override
    public void onReplySent(MessagePayload animationPayload) {
        // no-op
    }

    @Override
    public void onContentEvent(@NonNull FilePayload filePayload) {
        // no-op
    }

    @Override
    public void onMessageReceived(@NonNull ChatMessage chatMessage) {
        // The message callbacks differ only in the code handed to MessageActionRunnable: 7 here, 0
        // removed, 4 added, 3 pending, 1 sent, 5 updated, 2 expired; code 6 is posted from
        // onMessageAdded2.
        MainThread.postToMainThread(new MessageActionRunnable(this, chatMessage, 7));
    }

    @Override
    public void onMediaItems(@NonNull List<ChannelSettings.ChannelInfo> channelInfoList) {
        // no-op
    }

    @Override
    public void onArticleSelected(@NonNull HelpdeskSearchEvent.HelpdeskRequest helpdeskRequest) {
        // no-op
    }

    @Override
    public void onVisibilityChanged(boolean enabled) {
        // no-op
    }

    @Override
    public void onMessageRemoved(@NonNull ChatMessage chatMessage) {
        MainThread.postToMainThread(new MessageActionRunnable(this, chatMessage, 0));
    }

    @Override
    public void onMessageAdded(@NonNull ChatMessage chatMessage) {
        MainThread.postToMainThread(new MessageActionRunnable(this, chatMessage, 4));
    }

    @Override
    public void onMessagePending(@NonNull ChatMessage chatMessage) {
        MainThread.postToMainThread(new MessageActionRunnable(this, chatMessage, 3));
    }

    @Override
    public void onMessageSent(@NonNull ChatMessage chatMessage) {
        MainThread.postToMainThread(new MessageActionRunnable(this, chatMessage, 1));
    }

    @Override
    public void onMessageUpdated(@NonNull ChatMessage chatMessage) {
        MainThread.postToMainThread(new MessageActionRunnable(this, chatMessage, 5));
    }

    @Override
    public void onCommand(@NonNull String data, @NonNull String value) {
        // no-op
    }

    @Override
    public void onFeedbackShown(boolean isTypingTo) {
        // no-op
    }

    @Override
    public void onMessageExpired(@NonNull ChatMessage chatMessage) {
        MainThread.postToMainThread(new MessageActionRunnable(this, chatMessage, 2));
    }

    @Override
    public void onMessagesRead(@NonNull List<Long> pendingList) {
        // The read ids travel as a raw List through handleMessagesLoaded and onMessagesLoaded and
        // end up in MessageAdapter.onMessagesDeleted.
        MainThread.postToMainThread(() -> handleMessagesLoaded(this, pendingList));
    }

    @Override
    public void onUploadUrlGenerated(@NonNull ChatMessageEvent chatMessageEvent) {
        // no-op
    }

    @Override
    public void onArticlesSearched(@NonNull HelpdeskSearchEvent helpdeskSearchEvent) {
        // no-op
    }

    @Override
    public void onArticlesSuggested(@NonNull ChatStateEvent chatStateEvent) {
        // no-op
    }

    @Override
    public void onAnimationsListed(@NonNull ChatErrorEvent chatErrorEvent) {
        // no-op
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        // no-op
    }

    @Override
    public void onRefreshed() {
        // A refresh smooth-scrolls the list to its last item.
        MainThread.postToMainThread(() -> handleScrollRequest(this));
    }

    @Override
    public void onSessionUpdated(@NonNull SessionJoinedEvent sessionJoinedEvent) {
        // The fragment applies a session's saved scroll position at most once, so later session
        // updates have no effect there.
        MainThread.postToMainThread(() -> handleSessionJoined(this, sessionJoinedEvent));
    }

    @Override
    public void onSettingsReceived(@NonNull SettingsEvent settingsEvent) {
        // New settings rebuild the list's edge effect and are then passed to the adapter.
        MainThread.postToMainThread(() -> handleSettings(this, settingsEvent));
    }

    @Override
    public void onChannelRequested(@NonNull ChatSettings.Contact contactMethod) {
        // The contact method rides along so the adapter can update the item found under
        // fingerprint -10002 once it is in view.
        MainThread.postToMainThread(() -> handleContactTypeChanged(this, contactMethod));
    }

    private void handleContactType(ChatSettings.Contact contactMethod) {
        if (FragmentStateChecks.isActive(fragment)) {
            MessagesFragment.scrollToContactMethodStatic(fragment, contactMethod);
        }
    }

    private void onMessagesLoaded(List messages) {
        if (FragmentStateChecks.isActive(fragment)) {
            MessageAdapter adapter = MessagesFragment.getAdapter(fragment);
            // The adapter is null after MessagesFragment.onDetach, so work posted before detach
            // that runs afterwards does nothing here; the other handlers that call the adapter
            // directly keep the same check.
            if (adapter != null) {
                adapter.onMessagesDeleted(messages);
            }
        }
    }

    private void onMessageFocus(ChatMessage message) {
        if (FragmentStateChecks.isActive(fragment)) {
            // jumpToMessage scrolls to the row for this fingerprint and resets its holder, or does
            // nothing when the adapter has no position for it.
            long fingerprint = message.getFingerprint();
            MessagesFragment.jumpToMessage(fragment, fingerprint);
        }
    }

    private void onMessageInserted(ChatMessage message) {
        if (FragmentStateChecks.isActive(fragment)) {
            MessageAdapter adapter = MessagesFragment.getAdapter(fragment);
            if (adapter != null) {
                adapter.onMessageEdited(message);
            }
        }
    }

    private void onMessageRead(ChatMessage message) {
        // markVisibleRead marks the message read at once only when it is sendable and its row is
        // at or above the last completely visible one; a sendable message further down mutes the
        // controller instead.
        MessagesFragment.onMessageVisible(fragment, message);
    }

    private void onMessageUpdated2(ChatMessage message) {
        if (FragmentStateChecks.isActive(fragment)) {
            MessageAdapter adapter = MessagesFragment.getAdapter(fragment);
            if (adapter != null) {
                adapter.onMessageSeen(message);
            }
        }
    }

    private void onMessageDeleted2(ChatMessage message) {
        if (FragmentStateChecks.isActive(fragment)) {
            MessageAdapter adapter = MessagesFragment.getAdapter(fragment);
            if (adapter != null) {
                adapter.onMessageRemoved(message);
            }
        }
    }

    /**
     * Both this handler and onMessageAdded2 call onMessageChanged; only onMessageAdded2 adds a
     * follow-up action.
     */
    private void onMessageAppended(ChatMessage message) {
        if (FragmentStateChecks.isActive(fragment)) {
            MessageAdapter adapter = MessagesFragment.getAdapter(fragment);
            if (adapter != null) {
                adapter.onMessageChanged(message);
            }
        }
    }

    private void onMessageModified(ChatMessage message) {
        if (FragmentStateChecks.isActive(fragment)) {
            MessageAdapter adapter = MessagesFragment.getAdapter(fragment);
            if (adapter != null) {
                adapter.onMessageStatusChanged(message);
            }
        }
    }

    private void onMessageAdded2(ChatMessage message) {
        if (FragmentStateChecks.isActive(fragment)) {
            MessageAdapter adapter = MessagesFragment.getAdapter(fragment);
            if (adapter != null) {
                adapter.onMessageChanged(message);
                // After the adapter change, the same message goes back through
                // MessageActionRunnable with code 6, posted with a zero delay instead of being run
                // inline.
                MainThread.postToMainThreadDelayed(new MessageActionRunnable(this, message, 6), 0);
            }
        }
    }

    private void onSessionJoined2(SessionJoinedEvent event) {
        if (FragmentStateChecks.isActive(fragment)) {
            // requireContext throws when the fragment has no host context, so it is reached only
            // after the isActive check passes.
            MessagesFragment.scheduleStartScroll(fragment, fragment.requireContext(), event);
        }
    }

    private void onSettingsUpdated(SettingsEvent event) {
        if (FragmentStateChecks.isActive(fragment)) {
            // The edge effect goes on the recycler, which is assigned only in onCreateView; it is
            // rebuilt before the adapter receives the settings.
            MessagesFragment.setupEdgeEffect(fragment, fragment.requireContext());
            MessageAdapter adapter = MessagesFragment.getAdapter(fragment);
            if (adapter != null) {
                adapter.setSettings(event);
            }
        }
    }

    private void onScrollRequested() {
        if (FragmentStateChecks.isActive(fragment)) {
            MessagesFragment.smoothScrollToEndStatic(fragment);
        }
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onStopped() {

    }

    @Override
    public void onResumed() {

    }

    @Override
    public void onFocused() {

    }

    @Override
    public void onDetached() {

    }

    @Override
    public void onReplyInvalid() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onClosed() {

    }

    @Override
    public void onUserClosed() {

    }

    @Override
    public void onShown() {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onUpdated() {

    }
}
