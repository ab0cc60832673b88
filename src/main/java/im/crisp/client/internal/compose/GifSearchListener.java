package im.crisp.client.internal.compose;

import android.view.View;

import androidx.annotation.NonNull;

import im.crisp.client.internal.adapter.GifsAdapter;
import im.crisp.client.internal.channel.model.ChannelInfo;
import im.crisp.client.internal.controller.ChatController;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ContactMethod;
import im.crisp.client.internal.events.ChatActionEvent;
import im.crisp.client.internal.events.ChatErrorEvent;
import im.crisp.client.internal.events.ChatMessageEvent;
import im.crisp.client.internal.events.ChatStateEvent;
import im.crisp.client.internal.content.AnimationPayload;
import im.crisp.client.internal.content.FilePayload;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.status.ChatStatusEvent;
import im.crisp.client.internal.util.FragmentUtils;
import im.crisp.client.internal.utils.MainThread;

import java.util.List;

/**
 * Forwards GIF search results to the fragment; every other chat event is ignored.
 */
class GifSearchListener implements ChatController.ChatEventListener {

    /**
     * Holds the fragment strongly; the fragment removes this listener in onPause.
     */
    final GifSearchFragment fragment;

    public GifSearchListener(@NonNull GifSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSocketConnected() {

    }

    @Override
    public void onSocketDisconnected() {

    }

    @Override
    public void onSessionLoaded() {

    }

    @Override
    public void onSessionCleared() {

    }

    @Override
    public void onChatOpened() {

    }

    @Override
    public void onChatClosed() {

    }

    @Override
    public void onOperatorTypingStarted() {

    }

    @Override
    public void onOperatorTypingStopped() {

    }

    @Override
    public void onMessagesLoaded() {

    }

    @Override
    public void onHistoryLoaded() {

    }

    @Override
    public void onUploadStarted() {

    }

    @Override
    public void onUploadFinished() {

    }

    @Override
    public void onUploadFailed() {

    }

    @Override
    public void onChatError(@NonNull ChatErrorEvent chatError) {
        // GIF search results are delivered through onChatError and carried as animations on the
        // event.
        final List<AnimationPayload> animations = chatError.getAnimations();
        // The payloads are read on the calling thread, then the views are updated on the main
        // thread.
        MainThread.post(() -> showGifs(animations));
    }

    @Override
    public void onFile(@NonNull FilePayload file) {

    }

    @Override
    public void onMessagesRemoved(@NonNull List<Long> uids) {

    }

    @Override
    public void onMessageAdded(@NonNull ChatMessage m) {

    }

    @Override
    public void onMessageUpdated(@NonNull ChatMessage m) {

    }

    @Override
    public void onMessageRemoved(@NonNull ChatMessage m) {

    }

    @Override
    public void onMessageSent(@NonNull ChatMessage m) {

    }

    @Override
    public void onMessageReceived(@NonNull ChatMessage m) {

    }

    @Override
    public void onMessageFailed(@NonNull ChatMessage m) {

    }

    @Override
    public void onMessageRead(@NonNull ChatMessage m) {

    }

    @Override
    public void onContactMethod(@NonNull ContactMethod quickSearch) {

    }

    @Override
    public void onChatMessageEvent(@NonNull ChatMessageEvent chatMessage) {

    }

    @Override
    public void onHelpdeskRequest(@NonNull ChatActionEvent.HelpdeskRequest chatState) {

    }

    @Override
    public void onChatAction(@NonNull ChatActionEvent chatAction) {

    }

    @Override
    public void onChatState(@NonNull ChatStateEvent chatState) {

    }

    @Override
    public void onSessionJoined(@NonNull SessionJoinedEvent session) {

    }

    @Override
    public void onOnlineChanged(boolean flag) {

    }

    @Override
    public void onAvailabilityChanged(boolean flag) {

    }

    @Override
    public void onSettings(@NonNull SettingsEvent settings) {

    }

    @Override
    public void onChatStatus(@NonNull ChatStatusEvent chatStatus) {

    }

    @Override
    public void onError(@NonNull Throwable error) {

    }

    @Override
    public void onStatusText(@NonNull String success, @NonNull String tip) {

    }

    @Override
    public void onChannels(@NonNull List<ChannelInfo> channels) {

    }

    @Override
    public void onAnimationSelected(AnimationPayload animationPayload) {
        // Picking a GIF clears the field, which schedules a new search with the empty query.
        fragment.clearText();
    }

    private void showGifs(final List<AnimationPayload> payloads) {
        // The fragment may have stopped being active between posting and running, so views must
        // not be touched then.
        if (!FragmentUtils.isActive(fragment)) {
            return;
        }

        final GifsAdapter adapter = fragment.adapter;
        if (adapter == null) {
            // Could be null if the fragment was being detached
            // while a new search result was posted
            return;
        }

        // Marked as loaded even when the list is empty, so a later resume does not search again.
        fragment.hasLoaded = true;

        adapter.setItems(payloads);

        int gifsCount = payloads.size();
        // The no-results text and the list are never both visible: with 0 GIFs only the text
        // shows, otherwise only the list.
        fragment.noResultsView.setVisibility(gifsCount > 0 ? View.GONE : View.VISIBLE);
        fragment.gifsRecycler.setVisibility(gifsCount > 0 ? View.VISIBLE : View.GONE);
    }
}
