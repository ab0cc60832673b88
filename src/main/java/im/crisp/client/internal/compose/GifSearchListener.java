/*
 * Listens for ChatController events on behalf of one GifSearchFragment and reacts to only two of
 * them. Animation listing results are moved to the main thread and shown in the fragment's
 * adapter, switching between the result list and the no-results view. A sent reply clears the
 * search text. It reads and writes the fragment's package-visible adapter, hasLoaded flag and
 * views directly, and the fragment registers it only while resumed.
 */
package im.crisp.client.internal.compose;

import android.view.View;
import im.crisp.client.internal.data.ChatSettings;
import im.crisp.client.internal.utils.FragmentStateChecks;

import androidx.annotation.NonNull;

import im.crisp.client.internal.adapter.GifsAdapter;
import im.crisp.client.internal.model.ChannelSettings;
import im.crisp.client.internal.bus.ChatController;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.event.HelpdeskSearchEvent;
import im.crisp.client.internal.event.ChatErrorEvent;
import im.crisp.client.internal.event.ChatMessageEvent;
import im.crisp.client.internal.event.ChatStateEvent;
import im.crisp.client.internal.content.AnimationPayload;
import im.crisp.client.internal.content.FilePayload;
import im.crisp.client.internal.content.MessagePayload;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.smiley2.ChatStatusEvent;
import im.crisp.client.internal.utils.MainThread;

import java.util.List;

class GifSearchListener implements ChatController.ChatEventListener {

    /**
     * Fragment whose views and adapter are updated; the fragment creates this listener in a field
     * initializer, so both share one lifetime.
     */
    final GifSearchFragment fragment;

    public GifSearchListener(@NonNull GifSearchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Events other than animation results and sent replies need no reaction here, so their
     * callbacks are left empty.
     */
    @Override
    public void onStopped() {
    }

    @Override
    public void onViewEvent(@NonNull ChatStatusEvent viewEvent) {
    }

    @Override
    public void onContentEvent(@NonNull FilePayload contentEvent) {
    }

    @Override
    public void onMessageRemoved(@NonNull ChatMessage message) {
    }

    @Override
    public void onChannelRequested(@NonNull ChatSettings.Contact channel) {
    }

    @Override
    public void onUploadUrlGenerated(@NonNull ChatMessageEvent event) {
    }

    @Override
    public void onArticleSelected(@NonNull HelpdeskSearchEvent.HelpdeskRequest article) {
    }

    @Override
    public void onArticlesSearched(@NonNull HelpdeskSearchEvent event) {
    }

    @Override
    public void onArticlesSuggested(@NonNull ChatStateEvent event) {
    }

    @Override
    public void onSessionUpdated(@NonNull SessionJoinedEvent event) {
    }

    @Override
    public void onSettingsReceived(@NonNull SettingsEvent event) {
    }

    @Override
    public void onCommand(@NonNull String first, @NonNull String second) {
    }

    @Override
    public void onError(@NonNull Throwable e) {
    }

    @Override
    public void onMediaItems(@NonNull List<ChannelSettings.ChannelInfo> items) {
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public void onClosed() {
    }

    @Override
    public void onMessageSent(@NonNull ChatMessage message) {
    }

    @Override
    public void onMessagesRead(@NonNull List<Long> identifiers) {
    }

    @Override
    public void onFeedbackShown(boolean show) {
    }

    @Override
    public void onResumed() {
    }

    @Override
    public void onMessageAdded(@NonNull ChatMessage message) {
    }

    @Override
    public void onDetached() {
    }

    @Override
    public void onMessageUpdated(@NonNull ChatMessage message) {
    }

    @Override
    public void onReplyInvalid() {
    }

    @Override
    public void onMessageExpired(@NonNull ChatMessage message) {
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onMessagePending(@NonNull ChatMessage message) {
    }

    @Override
    public void onFocused() {
    }

    @Override
    public void onMessageReceived(@NonNull ChatMessage message) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onUpdated() {
    }

    @Override
    public void onRefreshed() {
    }

    @Override
    public void onUserClosed() {
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onAnimationsListed(@NonNull ChatErrorEvent chatError) {
        // GIF search results are carried as animations on the event.
        final List<AnimationPayload> animations = chatError.getAnimations();
        // The results are handed to the main thread because showGifs changes views; only the list
        // is captured by the posted lambda.
        MainThread.postToMainThread(() -> showGifs(animations));
    }

    @Override
    public void onReplySent(MessagePayload reply) {
        // Clearing the field triggers the fragment's text watcher, which schedules a new search
        // with the empty query.
        fragment.clearText();
    }

    private void showGifs(final List<AnimationPayload> payloads) {
        // Results can arrive after the fragment has stopped being active, so they are dropped
        // rather than applied to its views.
        if (!FragmentStateChecks.isActive(fragment)) {
            return;
        }

        final GifsAdapter adapter = fragment.adapter;
        if (adapter == null) {
            // Could be null if the fragment was being detached
            // while a new search result was posted
            return;
        }

        // Set before the views change, so that a later onResume does not request the query again.
        fragment.hasLoaded = true;

        adapter.setItems(payloads);

        int gifsCount = payloads.size();
        // Exactly one of the two views is visible: 0 results shows the no-results text and hides
        // the list, while 12 results hides the text and shows the list.
        fragment.noResultsView.setVisibility(gifsCount > 0 ? View.GONE : View.VISIBLE);
        fragment.gifsRecycler.setVisibility(gifsCount > 0 ? View.VISIBLE : View.GONE);
    }
}
