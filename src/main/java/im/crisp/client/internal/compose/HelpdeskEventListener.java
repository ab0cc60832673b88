/*
 * Receives chat controller events for a helpdesk search fragment and acts on only three of them:
 * settings, article suggestions and search results. Each of those three posts its work to the main
 * thread, where a private handler checks the fragment state before touching any view. Search
 * results switch between the results list and an empty-state message. Both article events end with
 * showIdleState, which hides the spinner that SearchDelayTask showed. Every other callback is an
 * empty body that the interface requires.
 */
package im.crisp.client.internal.compose;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import im.crisp.client.internal.bus.ChatController.ChatEventListener;
import im.crisp.client.internal.model.ChannelSettings;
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
import im.crisp.client.internal.session.ThemeUtils.LocalizedStrings;
import im.crisp.client.internal.smiley2.ChatStatusEvent;
import im.crisp.client.internal.utils.FragmentStateChecks;
import im.crisp.client.internal.utils.MainThread;

import java.util.List;

/**
 * The default {@link ChatEventListener} implementation for {@link HelpdeskSearchFragment}.
 */
class HelpdeskEventListener implements ChatEventListener {

    /**
     * The fragment adds this listener in onResume and removes it in onPause, so the reference is
     * only used while the fragment is registered.
     */
    @NonNull
    final HelpdeskSearchFragment fragment;

    public HelpdeskEventListener(@NonNull HelpdeskSearchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Re-applies theme colors after new settings arrive. The state check comes first because
     * applyColors calls requireContext, which throws when the fragment is not attached.
     */
    private void refreshIfActive() {
        if (FragmentStateChecks.isSafe(fragment))
            fragment.applyColors(fragment.requireContext());
    }

    /**
     * Turns a suggestion event into the inline completion hint and stops the loading indicator.
     */
    private void handleSessionUpdate(@NonNull ChatStateEvent event) {
        if (!FragmentStateChecks.isSafe(fragment))
            return;
        // May be null. updateSuggestion treats null as length zero and hides the suggestion view,
        // as it does for any id shorter than two characters.
        final String firstArticleId = event.getFirstArticleId();
        fragment.updateSuggestion(firstArticleId);
        fragment.showIdleState();
    }

    private void handleSearchResults(@NonNull HelpdeskSearchEvent event) {
        if (!FragmentStateChecks.isSafe(fragment))
            return;

        // The Context is fetched only after the state check, so requireContext cannot throw here.
        final Context context = fragment.requireContext();
        final List<HelpdeskSearchEvent.HelpdeskRequest> requests = event.getArticles();
        // An empty list shows a text instead of the list. The text depends on whether the query
        // itself was empty: query "" gives the unpopulated prompt, while "refund" with no hits
        // gives the empty-results text.
        if (requests.isEmpty()) {
            final String noResultsText = event.getQuery().isEmpty() ?
                    LocalizedStrings.getHelpdeskSearchUnpopulatedText(context) // Unpopulated
                    : LocalizedStrings.getHelpdeskSearchEmptyText(context); // Populated
            fragment.resultsList.setVisibility(View.GONE);
            fragment.noResultsView.setText(noResultsText);
            fragment.noResultsView.setVisibility(View.VISIBLE);
        } else {
            // The two views are swapped together so only one of them is visible, whichever branch
            // runs.
            fragment.noResultsView.setVisibility(View.GONE);
            fragment.resultsList.setVisibility(View.VISIBLE);
            fragment.resultsAdapter.setArticles(requests);
        }

        // Runs on both branches, so the spinner is hidden whether or not anything was found.
        fragment.showIdleState();
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onResumed() {
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onFocused() {
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onDetached() {
    }

    @Override
    public void onUpdated() {
    }

    @Override
    public void onMessageAdded(@NonNull ChatMessage message) {
    }

    @Override
    public void onMessagePending(@NonNull ChatMessage message) {
    }

    @Override
    public void onMessageSent(@NonNull ChatMessage message) {
    }

    @Override
    public void onMessageReceived(@NonNull ChatMessage message) {
    }

    @Override
    public void onMessageExpired(@NonNull ChatMessage message) {
    }

    @Override
    public void onMessagesRead(@NonNull List<Long> timestamps) {
    }

    @Override
    public void onMessageRemoved(@NonNull ChatMessage message) {
    }

    @Override
    public void onMessageUpdated(@NonNull ChatMessage message) {
    }

    @Override
    public void onFeedbackShown(boolean typing) {
    }

    @Override
    public void onCommand(@NonNull String fingerprint, @NonNull String userId) {
    }

    /**
     * Session joins are not handled here; suggestions are taken only from onArticlesSuggested.
     */
    @Override
    public void onSessionUpdated(@NonNull SessionJoinedEvent event) {
    }

    @Override
    public void onArticleSelected(@NonNull HelpdeskSearchEvent.HelpdeskRequest request) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onUserClosed() {
    }

    @Override
    public void onError(@NonNull Throwable e) {
    }

    @Override
    public void onAnimationsListed(@NonNull ChatErrorEvent event) {
    }

    @Override
    public void onUploadUrlGenerated(@NonNull ChatMessageEvent event) {
    }

    @Override
    public void onChannelRequested(@NonNull ChatSettings.Contact contactMethod) {
    }

    @Override
    public void onViewEvent(@NonNull ChatStatusEvent event) {
    }

    @Override
    public void onMediaItems(@NonNull List<ChannelSettings.ChannelInfo> channels) {
    }

    @Override
    public void onVisibilityChanged(boolean enabled) {
    }

    @Override
    public void onRefreshed() {
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onContentEvent(@NonNull FilePayload filePayload) {
    }

    @Override
    public void onReplySent(MessagePayload animationPayload) {
    }

    @Override
    public void onClosed() {
    }

    @Override
    public void onReplyInvalid() {
    }

    @Override
    public void onSettingsReceived(@NonNull SettingsEvent event) {
        // View work is posted to the main thread, where Android requires it. The state check runs
        // inside the posted task because the fragment may detach before the task runs.
        MainThread.postToMainThread(this::refreshIfActive);
    }

    @Override
    public void onArticlesSuggested(@NonNull ChatStateEvent event) {
        // The event is captured by the lambda and handled later on the main thread.
        MainThread.postToMainThread(() -> handleSessionUpdate(event));
    }

    @Override
    public void onArticlesSearched(@NonNull HelpdeskSearchEvent event) {
        // Same pattern as above. Results that arrive after the fragment detaches are dropped by
        // the check in handleSearchResults.
        MainThread.postToMainThread(() -> handleSearchResults(event));
    }
}
