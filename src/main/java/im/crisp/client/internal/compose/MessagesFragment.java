/*
 * Shows the chat transcript in a RecyclerView and keeps the controller's read, unread and mute
 * state in step with what is on screen. The adapter is built in onAttach from the stored messages
 * and settings and cleared in onDetach, while the view, edge effect and scroll listener are set up
 * in onCreateView. A Listener registered between onResume and onPause uses the static accessors to
 * reach private members. Scroll idle events report read messages and scrolled distance, and
 * scrollScheduled with userScrolled lets a session's saved scroll position be applied only once.
 */
package im.crisp.client.internal.compose;

import im.crisp.client.internal.network.events.inbound.SettingsEvent;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.bus.ChatController;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.chatview.MessageAdapter;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ChatSettings;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.session.OverscrollEffectFactory;
import im.crisp.client.internal.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

public final class MessagesFragment extends Fragment {

    /**
     * Shared by all instances: 15 dp in pixels, computed on the first attach and reused
     * afterwards, even for a context with another density.
     */
    private static int topPadding = 0;
    private MessageAdapter adapter;
    /**
     * scrollScheduled is set while the initial scroll is pending; userScrolled is set once that
     * scroll settles, and after that no initial scroll is scheduled again.
     */
    private boolean scrollScheduled;
    private boolean userScrolled;
    private RecyclerView recycler;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Sums every dy since the fragment was created and is never reset: scrolls of 120 then -40
        // px leave 80.
        private int scrollDistance = 0;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The first idle after a scheduled initial scroll only flips the flags; later
                // idles convert the running total to dp and pass it to setUnreadCount.
                if (scrollScheduled && !userScrolled) {
                    scrollScheduled = false;
                    userScrolled = true;
                } else {
                    int offset = DisplayUtils.toDp(recyclerView.getContext(), scrollDistance);
                    ChatController.getInstance().setUnreadCount(offset);
                }
                updateReadState();
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            scrollDistance += dy;
        }
    };
    /**
     * One instance per fragment, added in onResume and removed in onPause; the same object is used
     * for both so the removal matches.
     */
    private final ChatController.ChatEventListener chatListener = new Listener(this);

    /**
     * These static methods let Listener reach private members; they add no checks of their own.
     */
    public static void jumpToMessage(MessagesFragment fragment, long fingerprint) {
        fragment.scrollToMessage(fingerprint);
    }

    public static MessageAdapter getAdapter(MessagesFragment fragment) {
        return fragment.adapter;
    }

    public static void setupEdgeEffect(MessagesFragment fragment, Context context) {
        fragment.applyEdgeEffect(context);
    }

    public static void scheduleStartScroll(MessagesFragment fragment, Context context, SessionJoinedEvent event) {
        fragment.scheduleInitialScroll(context, event);
    }

    public static void onMessageVisible(MessagesFragment fragment, ChatMessage message) {
        fragment.markVisibleRead(message);
    }

    public static void scrollToContactMethodStatic(MessagesFragment fragment, ChatSettings.Contact contactMethod) {
        fragment.scrollToContactMethod(contactMethod);
    }

    public static void smoothScrollToEndStatic(MessagesFragment fragment) {
        fragment.smoothScrollToEnd();
    }

    private void attachScrollListener() {
        recycler.addOnScrollListener(scrollListener);
    }

    private void detachScrollListener() {
        recycler.removeOnScrollListener(scrollListener);
    }

    /**
     * Marks read whatever getPendingMessageIds returns for the last completely visible position,
     * and unmutes once the last item is fully shown: with 10 items, lastVisible 9 unmutes and 8
     * doesn't.
     */
    private void updateReadState() {
        ChatController controller = ChatController.getInstance();
        RecyclerView.LayoutManager layoutManager = recycler.getLayoutManager();
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        controller.markMessagesRead(adapter.getPendingMessageIds(lastVisible));
        if (lastVisible == adapter.getItemCount() - 1) {
            controller.setMuted(false);
        }
    }

    private void smoothScrollToEnd() {
        if (adapter != null) {
            int last = adapter.getItemCount() - 1;
            recycler.smoothScrollToPosition(last);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (topPadding == 0) {
            topPadding = DisplayUtils.toPx(context, 15);
        }
        // The adapter gets the stored messages, grouped in a TreeMap keyed by Date, and the stored
        // settings, so it exists before any view does.
        SessionStore store = SessionStore.getInstance(context);
        TreeMap<Date, ArrayList<ChatMessage>> messages = store.getMessagesByDate();
        SettingsEvent settings = store.getSettings();
        adapter = new MessageAdapter(messages, settings);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.crisp_sdk_fragment_messages, container, false);
        recycler = rootView.findViewById(R.id.crisp_sdk_fragment_messages);
        recycler.setAdapter(adapter);
        applyEdgeEffect(requireContext());
        attachScrollListener();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        detachScrollListener();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // recycler is null if no view was ever created; Listener's adapter null checks depend on
        // the field being cleared here.
        if (recycler != null) {
            recycler.setAdapter(null);
        }
        adapter = null;
    }

    @Override
    public void onPause() {
        ChatController.getInstance().removeListener(chatListener);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ChatController.getInstance().addListener(chatListener);
    }

    private void markVisibleRead(ChatMessage message) {
        // Only sendable messages count. A message at or above the last completely visible row is
        // marked read on its own; one below it mutes the controller, and updateReadState unmutes
        // once the last item comes fully into view.
        if (message.isSendable()) {
            long fingerprint = message.getFingerprint();
            RecyclerView.LayoutManager layoutManager = recycler.getLayoutManager();
            int lastVisible = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
            int messagePos = adapter.getPositionForMessage(fingerprint);
            if (messagePos <= lastVisible) {
                List<Long> ids = Collections.singletonList(fingerprint);
                ChatController.getInstance().markMessagesRead(ids);
            } else {
                ChatController.getInstance().setMuted(true);
            }
        }
    }

    /**
     * Changes only the top padding, to the shared topPadding plus the argument, and keeps the
     * current bottom: with topPadding 45 px and an argument of 100, the top becomes 145.
     */
    public void setBottomPadding(int bottomPadding) {
        if (recycler != null) {
            int leftPadding = recycler.getPaddingLeft();
            int topRealPadding = topPadding + bottomPadding;
            int rightPadding = recycler.getPaddingRight();
            int bottomRealPadding = recycler.getPaddingBottom();
            recycler.setPadding(leftPadding, topRealPadding, rightPadding, bottomRealPadding);
        }
    }

    private void applyEdgeEffect(@NonNull Context context) {
        OverscrollEffectFactory factory = new OverscrollEffectFactory(context);
        recycler.setEdgeEffectFactory(factory);
    }

    /**
     * Replaces the bottom padding with the inset. When the inset is positive and the last item is
     * at least partly visible, the list smooth-scrolls to it: with 20 items the local itemCount is
     * 19, and lastVisible 19 triggers the scroll; the -1 check skips an empty list.
     */
    public void setBottomInset(int bottomInset) {
        if (recycler != null) {
            int leftPadding = recycler.getPaddingLeft();
            int topPadding = recycler.getPaddingTop();
            int rightPadding = recycler.getPaddingRight();
            recycler.setPadding(leftPadding, topPadding, rightPadding, bottomInset);
            if (bottomInset > 0) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.getLayoutManager();
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                int itemCount = layoutManager.getItemCount() - 1;
                if (lastVisible > -1 && lastVisible >= itemCount) {
                    recycler.smoothScrollToPosition(lastVisible);
                }
            }
        }
    }

    private void scrollToMessage(long fingerprint) {
        scrollToMessage(fingerprint, null);
    }

    private void scrollToContactMethod(@NonNull ChatSettings.Contact contactMethod) {
        // The fixed fingerprint -10002 is looked up like any other; if the adapter has no item for
        // it, nothing happens.
        long fingerprint = -10002;
        scrollToMessage(fingerprint, contactMethod);
    }

    /**
     * Updates one row after making it visible: updateIdentityAt when a contact method is given,
     * otherwise resetHolderAt. A row not laid out or not completely visible
     * (isViewPartiallyVisible with completelyVisible true) is smooth-scrolled to first, and the
     * update waits for the next idle state.
     */
    private void scrollToMessage(long fingerprint, @Nullable ChatSettings.Contact contactMethod) {
        if (adapter != null) {
            int pos = adapter.getPositionForMessage(fingerprint);
            if (pos != -1) {
                RecyclerView.LayoutManager layoutManager = recycler.getLayoutManager();
                View view = layoutManager.findViewByPosition(pos);
                if (view == null || !layoutManager.isViewPartiallyVisible(view, true, false)) {
                    RecyclerView.OnScrollListener postScrollListener = new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                // One-shot: it removes itself on the first idle, then updates the
                                // position captured when the scroll began.
                                recyclerView.removeOnScrollListener(this);
                                if (contactMethod != null) {
                                    MessagesFragment.this.adapter.updateIdentityAt(pos, contactMethod);
                                } else {
                                    MessagesFragment.this.adapter.resetHolderAt(pos);
                                }
                            }
                        }
                    };
                    recycler.addOnScrollListener(postScrollListener);
                    recycler.smoothScrollToPosition(pos);
                } else {
                    if (contactMethod != null) {
                        adapter.updateIdentityAt(pos, contactMethod);
                    } else {
                        adapter.resetHolderAt(pos);
                    }
                }
            }
        }
    }

    private void scheduleInitialScroll(@NonNull Context context, @NonNull SessionJoinedEvent sessionJoinedEvent) {
        // Runs at most once per fragment: scrollScheduled blocks repeats until the scroll settles,
        // and userScrolled blocks them from then on.
        if (!userScrolled && !scrollScheduled) {
            scrollScheduled = true;
            // The stored position is in dp and converted to pixels; the posted scroll moves by the
            // difference from the current getScrollY, so a target of 300 px from 0 scrolls down
            // 300.
            int y = sessionJoinedEvent.getSessionState().getScrollPosition();
            int targetScroll = DisplayUtils.toPx(context, y);
            int currentScroll = recycler.getScrollY();
            recycler.postDelayed(() -> smoothScrollDelta(targetScroll, currentScroll), 0);
        }
    }

    private void smoothScrollDelta(int targetScroll, int currentScroll) {
        int delta = targetScroll - currentScroll;
        recycler.smoothScrollBy(0, delta);
    }

}
