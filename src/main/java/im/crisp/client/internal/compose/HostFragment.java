/*
 * Hosts the chat screen and decides which of its loading, loaded or failed panels is visible. On
 * first creation it adds a header, a chat fragment and a hidden helpdesk fragment, then swaps
 * which of the last two is shown. The inner listener receives chat controller events only between
 * onResume and onPause. Most UI handlers are posted to the main thread and check
 * FragmentStateChecks.isActive before touching views or child fragments. Changes to child
 * fragments are skipped once state is saved, and follow-up view work runs through runOnCommit or
 * delayed posts on the placeholder views.
 */
package im.crisp.client.internal.compose;

import im.crisp.client.internal.content.MessagePayload;

import im.crisp.client.internal.model.ChannelSettings;

import android.app.Activity;
import im.crisp.client.internal.data.ChatSettings;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import im.crisp.client.R;
import im.crisp.client.external.ChatActivity;
import im.crisp.client.external.Crisp;
import im.crisp.client.external.notification.CrispNotificationClient;
import im.crisp.client.internal.attachment.AttachmentDialogFragment;
import im.crisp.client.internal.attachment.GalleryDialogFragment;
import im.crisp.client.internal.content.AnimationPayload;
import im.crisp.client.internal.content.FilePayload;
import im.crisp.client.internal.bus.ChatController;
import im.crisp.client.internal.bus.ChatController.ChatEventListener;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.errors.ConnectionError;
import im.crisp.client.internal.event.ChatErrorEvent;
import im.crisp.client.internal.event.ChatMessageEvent;
import im.crisp.client.internal.event.ChatStateEvent;
import im.crisp.client.internal.event.HelpdeskSearchEvent;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.session.AppInfo;
import im.crisp.client.internal.session.ThemeUtils;
import im.crisp.client.internal.smiley2.ChatStatusEvent;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.utils.FragmentStateChecks;
import im.crisp.client.internal.utils.MainThread;
import im.crisp.client.internal.utils.PermissionManager;
import im.crisp.client.internal.utils.PermissionManager.PermissionType;

import java.util.List;
import java.util.Map;

/**
 * Host fragment containing the header, the content container (the chat view and the helpdesk view)
 * and the channels, media and feedback placeholders.
 */
public final class HostFragment extends Fragment {
    /**
     * These tags are used with findFragmentByTag. The header, chat and helpdesk tags are set in
     * addInitialFragments and the gallery tag in showGallery, so each pair must stay in sync or
     * lookups return null after a restore.
     */
    private static final String TAG_HEADER = "im.crisp.client.header";
    private static final String TAG_CHAT = "im.crisp.client.chat";
    private static final String TAG_HELPDESK = "im.crisp.client.helpdesk";
    private static final String TAG_GALLERY = "im.crisp.client.gallery";

    /**
     * These views are bound in onCreateView and point at the current view hierarchy. The loading,
     * loaded and failed containers form a three-way state that showLoadingState, showErrorState
     * and showLoadedState switch between.
     */
    private ViewGroup loadingContainer;
    private View closeButton;
    private ViewGroup loadedContainer;
    private ViewGroup failedContainer;
    private View retryButton;
    private View cancelButton;
    /**
     * These are containers for child fragments added on demand. Their visibility is set separately
     * from adding or removing the fragment inside them, partly right after commit and partly after
     * a themed delay.
     */
    private FrameLayout channelsPlaceholder;
    private FrameLayout mediaPlaceholder;
    private FrameLayout feedbackPlaceholder;

    /**
     * Theme id the activity was set up with, used to tell when the activity should be recreated.
     * <p>
     * Zeroed value of this variable indicates,
     * that the theme id hasn't been read yet.
     */
    private int configHash = 0;

    /**
     * A single listener instance is added in onResume and removed in onPause. The remove only
     * works because it is the same object; creating a new listener on each resume would leave
     * earlier ones registered.
     */
    private final ChatEventListener listener = new HostListener();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registers with PermissionManager while attached, so requestNotificationPermission can
        // pass this fragment to it. The matching unregister happens in onDetach.
        PermissionManager.getInstance().register(this);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.crisp_sdk_fragment_content, container, false);
        loadingContainer = view.findViewById(R.id.crisp_sdk_content_loading);
        closeButton = view.findViewById(R.id.crisp_sdk_skeleton_close_button);
        loadedContainer = view.findViewById(R.id.crisp_sdk_content_loaded);
        failedContainer = view.findViewById(R.id.crisp_sdk_content_failed);
        retryButton = view.findViewById(R.id.crisp_sdk_error_button_retry);
        cancelButton = view.findViewById(R.id.crisp_sdk_error_button_cancel);
        channelsPlaceholder = view.findViewById(R.id.crisp_sdk_fragment_channels_placeholder);
        mediaPlaceholder = view.findViewById(R.id.crisp_sdk_fragment_media_placeholder);
        feedbackPlaceholder = view.findViewById(R.id.crisp_sdk_fragment_feedback_placeholder);
        FloatingActionButton fabDebug = view.findViewById(R.id.crisp_sdk_fab_debug);

        // region Debug
        fabDebug.setVisibility(View.GONE);
        // The button is set to GONE just above, so this listener only matters if something makes
        // the button visible again.
        fabDebug.setOnClickListener(new ActionClickListener(this, 2));
        // endregion

        if (savedInstanceState == null) {
            // Children are added only on a fresh start. After a restore, the child FragmentManager
            // recreates them under the same tags, and adding them again would stack duplicates in
            // the placeholders.
            addInitialFragments();
        }

        // Runs on every view creation. The first run stores the theme id and sets up the bottom
        // sheet, and later runs compare against the stored id. Because configHash is an instance
        // field, it survives a view rebuild of the same fragment instance.
        handleConfigChange();
        bindClickListeners();
        // The view always starts in loading state. Only onSessionJoined moves it to loaded, and
        // only a ConnectionError moves it to failed.
        showLoadingState();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events are delivered only while resumed, and nothing here replays events that fired
        // while the fragment was paused.
        ChatController.getInstance().addListener(listener);
    }

    @Override
    public void onPause() {
        ChatController.getInstance().removeListener(listener);
        super.onPause();
    }

    @Override
    public void onDetach() {
        PermissionManager.getInstance().unregister(this);
        super.onDetach();
    }

    public void openHome() {
        // Passes hint false, a null title and a non-null url, so applyChatState takes its url-only
        // branch: showGame on the chat fragment and showGameHeader on the header.
        showChatOrHelpdesk(false, null, "https://game.example/");
    }

    /**
     * Recreates the activity when its theme id changed since it was first read.
     */
    private void handleConfigChange() {
        // requireActivity throws when the fragment is not attached. The two callers, onCreateView
        // and onConfigChanged, only reach this point while the fragment is attached. For any host
        // other than ChatActivity, nothing is stored or compared.
        Activity activity = requireActivity();
        if (!(activity instanceof ChatActivity)) {
            return;
        }

        // Zero means the theme id has not been read yet. Example: the first call reads id A,
        // stores it and sets up the bottom sheet. A later call that reads A does nothing, while
        // one that reads B calls recreate. Recreating builds a new fragment, which starts again at
        // zero.
        if (configHash == 0) {
            configHash = ThemeUtils.getNoActionBarThemeId(activity);
            ChatActivity chatActivity = (ChatActivity) activity;
            chatActivity.setupBottomSheet();
        } else if (ThemeUtils.getNoActionBarThemeId(activity) != configHash) {
            activity.recreate();
        }
    }

    private void bindClickListeners() {
        // Close and cancel both end through finishActivity, so they behave the same.
        closeButton.setOnClickListener(new ActionClickListener(this, 0));
        cancelButton.setOnClickListener(new ActionClickListener(this, 1));
    }

    private void registerPushToken() {
        // When Firebase is not configured, no initialisation or token work happens at all.
        if (!CrispNotificationClient.isFirebaseConfigured()) {
            return;
        }

        Context context = requireContext();

        SessionStore sessionStore = SessionStore.getInstance(context);
        // Settings may still be null before the first settings event. In that case FCM
        // initialisation is skipped, but the token step below still runs.
        SettingsEvent event = sessionStore.getSettings();
        if (event != null) {
            CrispNotificationClient.initFcm(context, event.getWebsiteIdValue(), event.getWebsite());
        }

        // A stored token is sent through ChatController. Otherwise a token is fetched
        // asynchronously, and sendToken drops a null result, so nothing is sent when the fetch
        // yields no token.
        String pushToken = sessionStore.getNotificationToken();
        if (pushToken != null) {
            ChatController.getInstance().sendPushToken(context, pushToken);
        } else {
            CrispNotificationClient.fetchFcmToken(token -> sendToken(context, token));
        }
    }

    private void onCloseClick(View v) {
        finishActivity();
    }

    private void onCancelClick(View v) {
        finishActivity();
    }

    /**
     * Runs the retry and goes back to loading. showLoadingState also clears the retry listener, so
     * repeated taps cannot run the same retry twice before a new error installs another one.
     */
    private void retryAction(Runnable action, View v) {
        action.run();
        showLoadingState();
    }

    private void showDialog(View v) {
        // Unlike showGallery, this path has no tag or existing-dialog check: the dialog is shown
        // in the parent manager with a null tag, so each call shows another instance.
        if (!FragmentStateChecks.isActive(this)) {
            return;
        }

        AttachmentDialogFragment.newInstance().show(getParentFragmentManager(), null);
    }

    private void showGallery(@NonNull FilePayload file) {
        if (!FragmentStateChecks.isActive(this)) {
            return;
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        // DialogFragment.show commits a transaction, and committing after state is saved throws
        // IllegalStateException. Returning here drops the request instead of crashing.
        if (fragmentManager.isStateSaved()) {
            return;
        }
        // The tag lookup keeps at most one gallery open. A second file event while one is showing
        // is ignored rather than replacing the open gallery's file.
        Fragment currentGallery = fragmentManager.findFragmentByTag(TAG_GALLERY);
        if (currentGallery == null) {
            GalleryDialogFragment.newInstance(file).show(fragmentManager, TAG_GALLERY);
        }
    }

    /**
     * This static bridge lets code that holds only a HostFragment reference reach the private
     * dismissGallery.
     */
    private static void onDismissGallery(HostFragment outerInstance) {
        outerInstance.dismissGallery();
    }

    private void dismissGallery() {
        if (!FragmentStateChecks.isActive(this)) {
            return;
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }

        Fragment currentGallery = fragmentManager.findFragmentByTag(TAG_GALLERY);
        // The instanceof test also covers null, so dismissing with no gallery open does nothing.
        if (currentGallery instanceof GalleryDialogFragment) {
            ((GalleryDialogFragment) currentGallery).dismiss();
        }
    }

    /**
     * Whether a child exists in the placeholder container is the only state toggleMedia and
     * toggleFeedback use to choose between adding and removing.
     */
    private boolean hasMediaFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        return fragmentManager.findFragmentById(R.id.crisp_sdk_fragment_media_placeholder) != null;
    }

    private boolean hasFeedbackFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        return fragmentManager.findFragmentById(R.id.crisp_sdk_fragment_feedback_placeholder) != null;
    }

    private void finishActivity() {
        // Uses getActivity rather than requireActivity, so a click that arrives after detach does
        // nothing instead of throwing.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Exactly one of the three containers is visible afterwards. The retry listener is cleared in
     * both loading and loaded states, so a stale retry action cannot run later.
     */
    private void showLoadingState() {
        loadingContainer.setVisibility(View.VISIBLE);
        loadedContainer.setVisibility(View.GONE);
        failedContainer.setVisibility(View.GONE);
        retryButton.setOnClickListener(null);
    }

    private void showErrorState(Runnable retryAction) {
        // Each error replaces the retry action, so only the action from the latest ConnectionError is
        // run.
        retryButton.setOnClickListener(v -> retryAction(retryAction, v));
        failedContainer.setVisibility(View.VISIBLE);
        loadedContainer.setVisibility(View.GONE);
        loadingContainer.setVisibility(View.GONE);
    }

    private void showLoadedState() {
        loadedContainer.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.GONE);
        failedContainer.setVisibility(View.GONE);
        retryButton.setOnClickListener(null);
    }

    /**
     * Adds all three children in one transaction. The helpdesk is added and hidden within that
     * transaction, so it is never displayed on start. The chat fragment shares the helpdesk's
     * container, and visibility alone decides which of the two is seen.
     */
    private void addInitialFragments() {
        if (!FragmentStateChecks.isActive(this)) {
            return;
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.crisp_sdk_fragment_header_placeholder, new HeaderFragment(), TAG_HEADER);
        Fragment helpdesk = new HelpdeskFragment();
        transaction
                .add(R.id.crisp_sdk_fragment_content_placeholder, helpdesk, TAG_HELPDESK)
                .hide(helpdesk);
        transaction.add(R.id.crisp_sdk_fragment_content_placeholder, new ChatFragment(), TAG_CHAT);
        // commit is asynchronous, so these fragments are not findable by tag until the transaction
        // has executed.
        transaction.commit();
    }

    /**
     * Shows the chat fragment and hides the helpdesk, then adjusts the chat content and header
     * through applyChatState once the transaction has committed. Requests that arrive while
     * inactive or after state is saved are dropped.
     */
    private void showChatOrHelpdesk(boolean hint, @Nullable String title, @Nullable String url) {
        if (!FragmentStateChecks.isActive(this)) {
            return;
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        Fragment helpdeskFragment = fragmentManager.findFragmentByTag(TAG_HELPDESK);
        // isVisible is false for a hidden fragment, so hide is only queued when it would change
        // something.
        if (helpdeskFragment != null && helpdeskFragment.isVisible()) {
            transaction.hide(helpdeskFragment);
        }

        Fragment chatFragment = fragmentManager.findFragmentByTag(TAG_CHAT);
        // If no chat fragment is found, the helpdesk is still hidden, and no chat is shown and no
        // state applied.
        if (chatFragment instanceof ChatFragment) {
            if (!chatFragment.isVisible()) {
                transaction.show(chatFragment);
            }
            Fragment headerFragment = fragmentManager.findFragmentByTag(TAG_HEADER);
            if (headerFragment instanceof HeaderFragment) {
                // runOnCommit defers the calls until the show and hide have executed, so both
                // fragments act on their committed state. If the header is missing, no chat state
                // is applied at all, even though the chat fragment is shown.
                transaction.runOnCommit(() ->
                        applyChatState(hint, (ChatFragment) chatFragment, (HeaderFragment) headerFragment, title, url));
            }
        }

        transaction.commit();
    }

    /**
     * The branch order decides the result. With hint true, the main chat and CHAT header are shown
     * and title and url are ignored. With a title and url, a web view opens with that title. With
     * only a url, the game view opens. With neither, the header follows whatever the chat fragment
     * currently displays, falling back to CHAT mode.
     */
    private static void applyChatState(
            boolean hint,
            Fragment chatFragment,
            Fragment headerFragment,
            @Nullable String title,
            @Nullable String url) {
        if (hint) {
            ((ChatFragment) chatFragment).showMain();
            ((HeaderFragment) headerFragment).setMode(HeaderFragment.Mode.CHAT);
        } else if (title != null && url != null) {
            ((ChatFragment) chatFragment).showWebView(url);
            ((HeaderFragment) headerFragment).setTitle(title);
        } else if (url != null) {
            ((ChatFragment) chatFragment).showGame();
            ((HeaderFragment) headerFragment).showGameHeader();
        } else if (((ChatFragment) chatFragment).isWebViewShowing()) {
            ((HeaderFragment) headerFragment).showWebViewHeader();
        } else if (((ChatFragment) chatFragment).isWebViewVisible()) {
            ((HeaderFragment) headerFragment).showGameHeader();
        } else {
            ((HeaderFragment) headerFragment).setMode(HeaderFragment.Mode.CHAT);
        }
    }

    /**
     * Mirrors showChatOrHelpdesk, with the two content fragments swapped. It has no
     * FragmentStateChecks.isActive check of its own; the listener paths that reach it run that
     * check first.
     */
    private void showHelpdeskWith(boolean showChat, @Nullable HelpdeskSearchEvent.HelpdeskRequest request) {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        Fragment chatFragment = fragmentManager.findFragmentByTag(TAG_CHAT);
        if (chatFragment != null && chatFragment.isVisible()) {
            transaction.hide(chatFragment);
        }

        Fragment helpdeskFragment = fragmentManager.findFragmentByTag(TAG_HELPDESK);
        if (helpdeskFragment instanceof HelpdeskFragment) {
            if (!helpdeskFragment.isVisible()) {
                transaction.show(helpdeskFragment);
            }
            Fragment headerFragment = fragmentManager.findFragmentByTag(TAG_HEADER);
            // The header is passed even if null, because applyHelpdeskState checks its type. The
            // helpdesk request is applied whether or not a header exists.
            transaction.runOnCommit(() ->
                    applyHelpdeskState(showChat, (HelpdeskFragment) helpdeskFragment, request, headerFragment));
        }
        transaction.commit();
    }

    private static void applyHelpdeskState(
            boolean showChat,
            Fragment helpdeskFragment,
            @Nullable HelpdeskSearchEvent.HelpdeskRequest request,
            Fragment headerFragment) {
        // showChat true resets the helpdesk and ignores any request. Examples: showHelpdesk(true)
        // resets it, openHelpdesk(request) shows that request, and showHelpdesk(false) leaves its
        // content as it was. In every case, an existing header switches to HELPDESK mode.
        if (showChat) {
            ((HelpdeskFragment) helpdeskFragment).resetRequest();
        } else if (request != null) {
            ((HelpdeskFragment) helpdeskFragment).showRequest(request);
        }
        if (headerFragment instanceof HeaderFragment) {
            ((HeaderFragment) headerFragment).setMode(HeaderFragment.Mode.HELPDESK);
        }
    }

    /**
     * The reset flag is forwarded as showChat, so true clears the helpdesk request.
     */
    public void showHelpdesk(boolean reset) {
        showHelpdeskWith(reset, null);
    }

    public void showChat(boolean reset) {
        showChatOrHelpdesk(reset, null, null);
    }

    public void openChatWithText(@NonNull String title, @NonNull String url) {
        showChatOrHelpdesk(false, title, url);
    }

    public void openHelpdesk(@NonNull HelpdeskSearchEvent.HelpdeskRequest request) {
        showHelpdeskWith(false, request);
    }

    /**
     * When a channels fragment already exists, the new list is not passed to it; only the
     * placeholder is made visible. A new fragment receives the list through its constructor.
     */
    private void showChannels(@NonNull List<ChannelSettings.ChannelInfo> channels) {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }
        Fragment currentChannels = fragmentManager.findFragmentById(R.id.crisp_sdk_fragment_channels_placeholder);
        if (currentChannels == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.crisp_sdk_fragment_channels_placeholder, new ChannelsFragment(channels));
            // The follow-up action is queued with runOnCommit, so it runs only after the add has
            // executed.
            transaction.runOnCommit(new DelayedAction(this, 9));
            transaction.commit();
        } else {
            channelsPlaceholder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses remove or show from whether a feedback fragment is currently in its placeholder. Two
     * quick calls can therefore both see the same state before either commit executes.
     */
    private void toggleFeedback() {
        if (hasFeedbackFragment()) {
            removeFeedbackFragment();
        } else {
            showFeedbackFragment();
        }
    }

    private void showFeedbackFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }
        Fragment feedbackFragment = fragmentManager.findFragmentById(R.id.crisp_sdk_fragment_feedback_placeholder);
        if (feedbackFragment == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.crisp_sdk_fragment_feedback_placeholder, new FeedbackFragment());
            transaction.runOnCommit(new DelayedAction(this, 2));
            transaction.commit();
        } else {
            feedbackPlaceholder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When there is no fragment to remove, the placeholder is hidden at once. Otherwise the
     * fragment is removed and the follow-up runs after that commit.
     */
    private void removeFeedbackFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }
        Fragment feedbackFragment = fragmentManager.findFragmentById(R.id.crisp_sdk_fragment_feedback_placeholder);
        if (feedbackFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(feedbackFragment);
            transaction.runOnCommit(new DelayedAction(this, 6));
            transaction.commit();
        } else {
            feedbackPlaceholder.setVisibility(View.GONE);
        }
    }

    private void showChannelsPlaceholder() {
        channelsPlaceholder.setVisibility(View.VISIBLE);
    }

    /**
     * Follows the same pattern as removeFeedbackFragment for the channels container: remove then
     * act on commit, or hide directly when the container is empty.
     */
    private void hideChannelsFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }
        Fragment channelsFragment = fragmentManager.findFragmentById(R.id.crisp_sdk_fragment_channels_placeholder);
        if (channelsFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(channelsFragment);
            transaction.runOnCommit(new DelayedAction(this, 4));
            transaction.commit();
        } else {
            channelsPlaceholder.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the delay from the theme's motionDurationShort3 attribute. getInt falls back to 150
     * when the theme does not define it, so such a theme hides the placeholder about 150 ms later.
     * The TypedArray must be recycled after reading.
     */
    private void hideChannelsPlaceholderDelayed() {
        final Context context = channelsPlaceholder.getContext();
        TypedArray array = context.getTheme()
                .obtainStyledAttributes(
                        new int[] {com.google.android.material.R.attr.motionDurationShort3 /* Fade out delay */});
        final int durationHide = array.getInt(0, 150);
        array.recycle();

        // postDelayed runs the action on the main thread through the view's handler after the
        // themed delay.
        channelsPlaceholder.postDelayed(new DelayedAction(this, 7), durationHide);
    }

    private void hideChannelsPlaceholder() {
        channelsPlaceholder.setVisibility(View.GONE);
    }

    private void showFeedbackPlaceholder() {
        feedbackPlaceholder.setVisibility(View.VISIBLE);
    }

    private void hideFeedbackPlaceholder() {
        feedbackPlaceholder.setVisibility(View.GONE);
    }

    /**
     * Same pattern as the channels version, but reads motionDurationShort4 with a 200 ms fallback.
     */
    private void hideFeedbackPlaceholderDelayed() {
        final Context context = feedbackPlaceholder.getContext();
        TypedArray array = context.getTheme()
                .obtainStyledAttributes(
                        new int[] {com.google.android.material.R.attr.motionDurationShort4 /* Fade out delay */});
        final int durationHide = array.getInt(0, 200);
        array.recycle();

        feedbackPlaceholder.postDelayed(new DelayedAction(this, 8), durationHide);
    }

    private void toggleMedia() {
        if (hasMediaFragment()) {
            removeMediaFragment();
        } else {
            showMediaFragment();
        }
    }

    /**
     * Adds a media fragment if the placeholder is empty, with a follow-up after commit. If one
     * exists, it only makes the placeholder visible.
     */
    private void showMediaFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }
        Fragment mediaFragment = fragmentManager.findFragmentById(R.id.crisp_sdk_fragment_media_placeholder);
        if (mediaFragment == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.crisp_sdk_fragment_media_placeholder, new MediaFragment());
            transaction.runOnCommit(new DelayedAction(this, 3));
            transaction.commit();
        } else {
            mediaPlaceholder.setVisibility(View.VISIBLE);
        }
    }

    private void showMediaPlaceholder() {
        mediaPlaceholder.setVisibility(View.VISIBLE);
    }

    /**
     * Removes the media fragment with a follow-up after commit, or hides the empty placeholder
     * directly. Nothing happens once state is saved.
     */
    private void removeMediaFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }
        Fragment mediaFragment = fragmentManager.findFragmentById(R.id.crisp_sdk_fragment_media_placeholder);
        if (mediaFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(mediaFragment);
            transaction.runOnCommit(new DelayedAction(this, 1));
            transaction.commit();
        } else {
            mediaPlaceholder.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same motionDurationShort4 attribute and 200 ms fallback as the feedback
     * placeholder, so both fade on the same timing.
     */
    private void hideMediaPlaceholderDelayed() {
        final Context context = mediaPlaceholder.getContext();
        TypedArray array = context.getTheme()
                .obtainStyledAttributes(
                        new int[] {com.google.android.material.R.attr.motionDurationShort4 /* Fade out delay */});
        final int durationHide = array.getInt(0, 200);
        array.recycle();

        mediaPlaceholder.postDelayed(new DelayedAction(this, 5), durationHide);
    }

    private void hideMediaPlaceholder() {
        mediaPlaceholder.setVisibility(View.GONE);
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API level 33. On older devices this
     * method does nothing, so no permission dialog or callback comes from it.
     */
    private void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            Context context = requireContext();
            // The rationale is built from string resources: a title that includes the app name, an
            // explanation, the regular theme color, and accept and decline labels. The result goes
            // to a MapCallback holding this fragment.
            PermissionManager.getInstance()
                    .requestPermissionsWithRationale(
                            HostFragment.this,
                            new String[] {"android.permission.POST_NOTIFICATIONS"},
                            context.getString(
                                    R.string.crisp_sdk_permission_notification_title, AppInfo.getAppName(context)),
                            context.getString(R.string.crisp_sdk_permission_notification_why),
                            ThemeUtils.ThemeColor.getThemeColor().getRegular(context),
                            context.getString(R.string.crisp_sdk_chat_chat_message_text_notification_pick_ok),
                            context.getString(R.string.crisp_sdk_chat_chat_message_text_notification_pick_nothanks),
                            PermissionType.LAUNCH_PERMISSION,
                            new MapCallback(this, 1));
        }
    }

    /**
     * The permission results map is not read. The controller is told the request was answered, and
     * the push token is registered whenever the fragment is still active, whether or not
     * permission was granted.
     */
    private void onSettingsUpdate(Map<?, ?> results) {
        ChatController.getInstance().answerNotificationRequest();

        if (FragmentStateChecks.isActive(this)) {
            registerPushToken();
        }
    }

    /**
     * Null tokens, such as from a fetch that returned none, are dropped before anything is sent.
     */
    static void sendToken(Context c, String token) {
        if (token == null) {
            return;
        }

        CrispNotificationClient.sendTokenToCrisp(c, token);
    }

    /**
     * These static bridges take the fragment as an explicit argument and forward to private
     * members, so code outside this class can reach them.
     */
    static void runCloseClick(HostFragment fragment, View v) {
        fragment.onCloseClick(v);
    }

    static void runCancelClick(HostFragment fragment, View v) {
        fragment.onCancelClick(v);
    }

    static void runShowDialog(HostFragment fragment, View v) {
        fragment.showDialog(v);
    }

    static void runSettingsUpdate(HostFragment fragment, Map<?, ?> results) {
        fragment.onSettingsUpdate(results);
    }

    static void runShowChannelsPlaceholder(HostFragment fragment) {
        fragment.showChannelsPlaceholder();
    }

    static void runShowChannelsDelayed(HostFragment fragment) {
        fragment.hideChannelsPlaceholderDelayed();
    }

    static void runHideChannelsPlaceholder(HostFragment fragment) {
        fragment.hideChannelsPlaceholder();
    }

    static void runShowFeedbackPlaceholder(HostFragment fragment) {
        fragment.showFeedbackPlaceholder();
    }

    static void runHideFeedbackDelayed(HostFragment fragment) {
        fragment.hideFeedbackPlaceholderDelayed();
    }

    static void runHideFeedbackPlaceholder(HostFragment fragment) {
        fragment.hideFeedbackPlaceholder();
    }

    static void runShowMediaPlaceholder(HostFragment fragment) {
        fragment.showMediaPlaceholder();
    }

    static void runHideMediaDelayed(HostFragment fragment) {
        fragment.hideMediaPlaceholderDelayed();
    }

    static void runHideMediaPlaceholder(HostFragment fragment) {
        fragment.hideMediaPlaceholder();
    }

    /**
     * A non-static inner class, so every handler can reach HostFragment.this. Handlers that touch
     * the UI are posted to the main thread and recheck FragmentStateChecks.isActive inside the
     * posted code, because the fragment may have changed state before the post runs. Several
     * callbacks are deliberately empty.
     */
    class HostListener implements ChatEventListener {
        private void onOpenChatWithText(String title, String url) {
            if (!FragmentStateChecks.isActive(HostFragment.this)) {
                return;
            }
            openChatWithText(title, url);
        }

        @Override
        public void onCommand(@NonNull String title, @NonNull String url) {
            // title and url are captured in the lambda, so the values at call time are the ones
            // used once the post runs.
            MainThread.postToMainThread(() -> onOpenChatWithText(title, url));
        }

        private void onHelpdeskRequested(HelpdeskSearchEvent.HelpdeskRequest request) {
            if (FragmentStateChecks.isActive(HostFragment.this)) {
                openHelpdesk(request);
            }
        }

        @Override
        public void onArticleSelected(@NonNull HelpdeskSearchEvent.HelpdeskRequest request) {
            MainThread.postToMainThread(() -> onHelpdeskRequested(request));
        }

        private void onChannelsReceived(List<ChannelSettings.ChannelInfo> channels) {
            if (FragmentStateChecks.isActive(HostFragment.this)) {
                showChannels(channels);
            }
        }

        @Override
        public void onMediaItems(@NonNull List<ChannelSettings.ChannelInfo> channels) {
            MainThread.postToMainThread(() -> onChannelsReceived(channels));
        }

        @Override
        public void onArticlesSuggested(@NonNull ChatStateEvent event) {
            // Ignore
        }

        @Override
        public void onUpdated() {
            // Posts a ListenerAction that carries this listener and a code. The static run*
            // helpers at the end of this class expose the private handlers to outside code.
            MainThread.postToMainThread(new ListenerAction(this, 2));
        }

        private void onPermissionRequest() {
            if (FragmentStateChecks.isActive(HostFragment.this)) {
                requestNotificationPermission();
            }
        }

        @Override
        public void onLoaded() {
            MainThread.postToMainThread(new ListenerAction(this, 0));
        }

        private void onChatOpened() {
            if (FragmentStateChecks.isActive(HostFragment.this)) {
                showChat(true);
            }
        }

        @Override
        public void onMessageUpdated(@NonNull ChatMessage message) {}

        @Override
        public void onMessageExpired(@NonNull ChatMessage message) {}

        @Override
        public void onFeedbackShown(boolean isVisible) {
            MainThread.postToMainThread(new ListenerAction(this, 9));
        }

        private void onToggleFeedback() {
            if (FragmentStateChecks.isActive(HostFragment.this)) {
                toggleFeedback();
            }
        }

        @Override
        public void onAnimationsListed(@NonNull ChatErrorEvent event) {
            // Ignore
        }

        @Override
        public void onClosed() {
            // Ignore
        }

        @Override
        public void onStopped() {
            // Ignore
        }

        @Override
        public void onFocused() {
            MainThread.postToMainThread(new ListenerAction(this, 4));
        }

        private void onToggleMedia() {
            if (FragmentStateChecks.isActive(HostFragment.this)) {
                toggleMedia();
            }
        }

        @Override
        public void onReplyInvalid() {
            // Ignore
        }

        @Override
        public void onSettingsReceived(@NonNull SettingsEvent event) {
            MainThread.postToMainThread(new ListenerAction(this, 3));
        }

        /**
         * Runs handleConfigChange first, which may call activity.recreate when the theme id
         * differs from the stored one. The header update below runs regardless.
         */
        private void onConfigChanged() {
            if (FragmentStateChecks.isActive(HostFragment.this)) {
                handleConfigChange();
                // The header was built before the settings arrived: it shows the website now.
                Fragment headerFragment = getChildFragmentManager().findFragmentByTag(TAG_HEADER);
                if (headerFragment instanceof HeaderFragment) {
                    ((HeaderFragment) headerFragment).showWebsite();
                }
            }
        }

        @Override
        public void onShown() {
            MainThread.postToMainThread(new ListenerAction(this, 1));
        }

        private void onChatOpenedAgain() {
            if (FragmentStateChecks.isActive(HostFragment.this)) {
                showChat(true);
            }
        }

        @Override
        public void onMessageSent(@NonNull ChatMessage message) {}

        private void onErrorReceived(Throwable t) {
            // The cast holds because onError only posts this for ConnectionError instances.
            showErrorState(((ConnectionError) t)::retry);
        }

        @Override
        public void onError(@NonNull Throwable t) {
            if (t instanceof ConnectionError) {
                // Only a ConnectionError is posted, so other throwables leave the current panel
                // unchanged. Its retry method becomes the retry button action.
                MainThread.postToMainThread(() -> onErrorReceived(t));
            }
        }

        @Override
        public void onReplySent(MessagePayload reply) {
            MainThread.postToMainThread(new ListenerAction(this, 8));
        }

        private void onMediaRemoved() {
            if (FragmentStateChecks.isActive(HostFragment.this)) {
                removeMediaFragment();
            }
        }

        @Override
        public void onViewEvent(@NonNull ChatStatusEvent viewEvent) {
            MainThread.postToMainThread(new ListenerAction(this, 10));
        }

        private void onMediaRemovedAgain() {
            if (FragmentStateChecks.isActive(HostFragment.this)) {
                removeMediaFragment();
            }
        }

        @Override
        public void onStarted() {
            MainThread.postToMainThread(new ListenerAction(this, 6));
        }

        private void onOpenHome() {
            if (FragmentStateChecks.isActive(HostFragment.this)) {
                openHome();
            }
        }

        @Override
        public void onResumed() {
            MainThread.postToMainThread(new ListenerAction(this, 5));
        }

        private void onOpenHelpdesk() {
            if (FragmentStateChecks.isActive(HostFragment.this)) {
                showHelpdesk(true);
            }
        }

        @Override
        public void onReset() {
            // Unlike most handlers, this runs on the calling thread without a post. It resets the
            // session and finishes only when the host is a ChatActivity; any other host sees no
            // effect.
            Activity activity = getActivity();
            if (activity instanceof ChatActivity) {
                Crisp.resetChatSession(activity);
                activity.finish();
            }
        }

        @Override
        public void onRefreshed() {}

        @Override
        public void onDetached() {
            MainThread.postToMainThread(new ListenerAction(this, 7));
        }

        private void onChannelsRemoved() {
            if (FragmentStateChecks.isActive(HostFragment.this)) {
                hideChannelsFragment();
            }
        }

        @Override
        public void onMessageRemoved(@NonNull ChatMessage message) {
            // Ignore
        }

        @Override
        public void onMessagePending(@NonNull ChatMessage message) {
            // Ignore
        }

        /**
         * Runs for every onSessionUpdated, so the loaded state, the feedback check and push-token
         * registration repeat on each session update, not just the first.
         */
        private void onSessionJoined(@NonNull SessionJoinedEvent event) {
            if (FragmentStateChecks.isActive(HostFragment.this)) {
                showLoadedState();
                // When the session says feedback was already submitted, any feedback fragment is
                // removed. If none exists, removeFeedbackFragment just hides its placeholder.
                if (event.getSessionState().isFeedbackSubmitted()) {
                    removeFeedbackFragment();
                }
                registerPushToken();
            }
        }

        @Override
        public void onSessionUpdated(@NonNull SessionJoinedEvent event) {
            MainThread.postToMainThread(() -> onSessionJoined(event));
        }

        @Override
        public void onMessageReceived(@NonNull ChatMessage message) {
            // Ignore
        }

        @Override
        public void onMessagesRead(@NonNull List<Long> fingerprint) {
            // Ignore
        }

        @Override
        public void onMessageAdded(@NonNull ChatMessage message) {
            // Ignore
        }

        @Override
        public void onUploadUrlGenerated(@NonNull ChatMessageEvent event) {
            // Ignore
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Ignore
        }

        @Override
        public void onChannelRequested(@NonNull ChatSettings.Contact method) {
            // Ignore
        }

        @Override
        public void onContentEvent(@NonNull FilePayload file) {
            // showGallery performs its own active and saved-state checks, so this post needs no
            // extra guard.
            MainThread.postToMainThread(() -> showGallery(file));
        }

        @Override
        public void onArticlesSearched(@NonNull HelpdeskSearchEvent event) {
            // Ignore
        }

        @Override
        public void onUserClosed() {
            HostFragment fragment = HostFragment.this;
            // The outer fragment is captured before posting, so the DelayedAction holds the
            // fragment rather than the listener.
            MainThread.postToMainThread(new DelayedAction(fragment, 0));
        }

        /**
         * These static helpers take the listener or fragment as an argument and call the matching
         * private handler, which keeps those handlers private while letting other classes invoke
         * them.
         */
        static void runDismissGallery(HostFragment fragment) {
            onDismissGallery(fragment);
        }

        static void runChatOpened(HostListener listener) {
            listener.onChatOpened();
        }

        static void runChatOpenedAgain(HostListener listener) {
            listener.onChatOpenedAgain();
        }

        static void runPermissionRequest(HostListener listener) {
            listener.onPermissionRequest();
        }

        static void runConfigChanged(HostListener listener) {
            listener.onConfigChanged();
        }

        static void runToggleMedia(HostListener listener) {
            listener.onToggleMedia();
        }

        static void runOpenChat(HostListener listener) {
            listener.onOpenHelpdesk();
        }

        static void runOpenHome(HostListener listener) {
            listener.onOpenHome();
        }

        static void runChannelsRemoved(HostListener listener) {
            listener.onChannelsRemoved();
        }

        static void runFeedbackRemoved(HostListener listener) {
            listener.onMediaRemoved();
        }

        static void runToggleFeedback(HostListener listener) {
            listener.onToggleFeedback();
        }

        static void runFeedbackRemovedAgain(HostListener listener) {
            listener.onMediaRemovedAgain();
        }
    }
}
