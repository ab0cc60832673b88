/*
 * TimerTask that, once its delay elapses, posts the fragment's loading state to the main thread,
 * then stores the query and starts a helpdesk search.
 */
package im.crisp.client.internal.compose;

import androidx.annotation.NonNull;

import im.crisp.client.internal.bus.ChatController;
import im.crisp.client.internal.utils.MainThread;

import java.util.TimerTask;

/**
 * A task that delays for some milliseconds until it submits the search query.
 */
class SearchDelayTask extends TimerTask {

    @NonNull
    final HelpdeskSearchFragment fragment;
    @NonNull
    final String query;

    public SearchDelayTask(@NonNull HelpdeskSearchFragment fragment, @NonNull String query) {
        this.fragment = fragment;
        this.query = query;
    }

    private void runSearchOnUi() {
        fragment.showLoadingState();
    }

    @Override
    public void run() {
        // Only the spinner update is posted; setSearchQuery and the controller call run on the
        // Timer thread.
        MainThread.postToMainThread(this::runSearchOnUi);
        fragment.setSearchQuery(query);
        ChatController.getInstance().searchHelpdesk(query);
    }
}
