/*
 * Hosts the chat composer: a text field, send button, smiley and feedback checkboxes, an
 * attachment button with progress display, and a branding link. Settings and session state come
 * from SessionStore and ChatController events. They decide the theme, whether input is enabled,
 * and which buttons show. Text is sent by wrapping it in a ChatMessage and submitting it to
 * ChatController. A file follows a set order: an upload URL is requested, onUploadUrlGenerated
 * checks the reply and starts an UploadTask, and that task reports back through onSuccess or
 * onError. SessionStore holds the pending upload in between.
 */
package im.crisp.client.internal.compose;

import im.crisp.client.internal.model.ChannelSettings;

import im.crisp.client.internal.content.MessagePayload;

import im.crisp.client.internal.event.HelpdeskSearchEvent;

import android.Manifest;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import im.crisp.client.R;
import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.internal.content.AnimationPayload;
import im.crisp.client.internal.content.FilePayload;
import im.crisp.client.internal.content.TextPayload;
import im.crisp.client.internal.attachment2.AttachmentContract;
import im.crisp.client.internal.attachment2.CameraContract;
import im.crisp.client.internal.bus.ChatController;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ChatSettings;
import im.crisp.client.internal.attachment.AttachmentDialogFragment;
import im.crisp.client.internal.event.ChatErrorEvent;
import im.crisp.client.internal.event.ChatMessageEvent;
import im.crisp.client.internal.event.ChatStateEvent;
import im.crisp.client.internal.session.AppInfo;
import androidx.core.os.BundleCompat;
import im.crisp.client.internal.session.CharCounterWatcher;
import im.crisp.client.internal.session.TextUtils2;
import im.crisp.client.internal.session.ViewTintUtils;
import im.crisp.client.internal.session.ThemeUtils.LocalizedStrings;
import im.crisp.client.internal.session.ThemeUtils.ThemeColor;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.network.events.outbound.BucketUrlUploadGenerateEvent;
import im.crisp.client.internal.plugin.PluginType;
import im.crisp.client.internal.smiley2.ChatStatusEvent;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.http.UploadTask;
import im.crisp.client.internal.utils.BrowserUtils;
import im.crisp.client.internal.utils.ColorStates;
import im.crisp.client.internal.utils.FragmentStateChecks;
import im.crisp.client.internal.utils.KeyUtils;
import im.crisp.client.internal.utils.MainThread;
import im.crisp.client.internal.utils.PermissionManager;

import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;

/**
 * Means of composing messages within chat.
 */
public final class ComposeFragment extends Fragment implements UploadTask.UploadListener {
    /**
     * Potential errors to be displayed to user.
     */
    private static final int SNACKBAR_LIMIT_ERROR = 6;
    /**
     * Codes for showAttachmentError. showAttachmentError maps each code to a message.
     * SNACKBAR_LIMIT_ERROR and SNACKBAR_UPLOAD_ERROR both show the attach alert error text.
     * SNACKBAR_ACCESS_ERROR shows the size alert text.
     */
    private static final int SNACKBAR_UPLOAD_ERROR = 5;
    private static final int SNACKBAR_ACCESS_ERROR = 4;

    /**
     * Potential attachment error codes to be displayed to user.
     */
    private static final int ATTACHMENT_CAMERA_ERROR = 3;
    /**
     * Codes sharing the same switch as the SNACKBAR codes, so all values must stay distinct.
     * ATTACHMENT_ACCESS_ERROR has no case of its own and falls to the default access message.
     * ATTACHMENT_CAMERA_ERROR shows the quota alert text.
     */
    private static final int ATTACHMENT_ACCESS_ERROR = 2;
    private static final int ATTACHMENT_LAUNCH_ERROR = 1;
    private static final int ATTACHMENT_CANCELLED = 0;

    /**
     * Languages supported for branding URL.
     */
    private static final List<String> SUPPORTED_LANGUAGES = Arrays.asList("en", "fr", "de", "es", "fi", "nl", "pt", "tr", "pl", "ru", "zh");

    private LinearLayout rootLayout;
    private View divider;
    private TextInputLayout inputLayout;
    private TextInputEditText inputEditText;
    /**
     * Created once in bindListeners and then only updated, so repeated settings events never stack
     * extra text watchers on the field.
     */
    private CharCounterWatcher charCounterWatcher;
    private MaterialButton sendButton;
    private MaterialCheckBox smileyButton;
    private LinearLayout attachmentLayout;
    private Button attachmentButton;
    private LinearLayout attachmentProgressLayout;
    private CircularProgressIndicator attachmentProgressIndicator;
    private TextView attachmentProgressText;
    private MaterialCheckBox feedbackButton;
    private Button brandingButton;

    /**
     * The last text message this fragment submitted. onMessageSent compares against it so that
     * only confirmation of this exact message clears the field.
     */
    @Nullable
    private ChatMessage draftMessage;
    /**
     * Consumed by the next check-change callback of either checkbox, so two silent setChecked
     * calls in a row can collide when only the first changes state.
     */
    private boolean suppressCheckEvents;
    /**
     * Set only when an upload URL is accepted, and cleared in onSuccess, onError and onStop.
     * Non-null therefore means a file transfer is running.
     */
    @Nullable
    private UploadTask uploadTask;
    /**
     * Registered in onCreateView rather than here, because its contract may need the output URI
     * restored from saved state.
     */
    private ActivityResultLauncher<Uri> takePictureLauncher;
    /**
     * Registered at construction, which meets the rule that activity result launchers be
     * registered before the fragment is created.
     */
    private final ActivityResultLauncher<Integer> cameraPermissionLauncher = registerForActivityResult(new CameraContract(), new ResultListener(this, 0));
    /**
     * Installed on the parent FragmentManager each time the attachment dialog is shown.
     */
    private final FragmentResultListener attachmentDialogListener = new ResultListener(this, 0);

    /**
     * One listener instance, so the add in onResume and the remove in onPause refer to the same
     * object.
     */
    private final ChatController.ChatEventListener chatListener = new ComposeListener();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Paired with unregister in onDetach. The manager is needed while attached so the camera
        // permission request in onAttachmentDialogResult can be shown.
        PermissionManager.getInstance().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootLayout = (LinearLayout) inflater.inflate(R.layout.crisp_sdk_fragment_compose, container, false);
        divider = rootLayout.findViewById(R.id.crisp_sdk_divider);
        inputLayout = rootLayout.findViewById(R.id.crisp_sdk_compose_input_layout);

        // Input
        inputEditText = rootLayout.findViewById(R.id.crisp_sdk_compose_input_edittext);
        inputEditText.setHintTextColor(getResources().getColor(R.color.crisp_sdk_textfield_placeholder));

        // Buttons
        sendButton = rootLayout.findViewById(R.id.crisp_sdk_send);
        smileyButton = rootLayout.findViewById(R.id.crisp_sdk_smiley_button);
        attachmentLayout = rootLayout.findViewById(R.id.crisp_sdk_attachment);
        attachmentButton = rootLayout.findViewById(R.id.crisp_sdk_attachment_button);
        attachmentProgressLayout = rootLayout.findViewById(R.id.crisp_sdk_attachment_progress);
        attachmentProgressIndicator = rootLayout.findViewById(R.id.crisp_sdk_attachment_progress_indicator);
        attachmentProgressText = rootLayout.findViewById(R.id.crisp_sdk_attachment_progress_text);
        feedbackButton = rootLayout.findViewById(R.id.crisp_sdk_feedback_button);
        brandingButton = rootLayout.findViewById(R.id.crisp_sdk_branding);

        // Listeners are bound before applyTheme. applyTheme ends in setInputEnabled, which may
        // disable these same views.
        bindListeners(null);
        applyTheme(null);

        // Restore upload progress
        SessionStore store = SessionStore.getInstance(requireContext());
        // An upload event left in the store means a transfer was pending when the view was
        // rebuilt. If its URL is already set, the file was uploading, so the "uploading" text is
        // shown; otherwise the "preparing" text is shown.
        BucketUrlUploadGenerateEvent uploadEvent = store.getUploadEvent();
        if (uploadEvent != null) {
            boolean uploading = uploadEvent.getUrl() != null;
            setAttachmentProgress(true, uploading);
        }

        // Initialize activity result launcher
        if (savedInstanceState == null) {
            // With no saved state there is no pending camera output, so the contract is built
            // without a URI.
            takePictureLauncher = registerForActivityResult(new AttachmentContract(), new ResultListener(this, 1));
        } else {
            // This key must match the one written in onSaveInstanceState. The restored URI tells
            // the contract where a picture taken before recreation was written.
            Uri tempUri = BundleCompat.getParcelable(savedInstanceState, "im.crisp.client.intent.AttachmentTakeIntent.STATE_URI", Uri.class);
            takePictureLauncher = registerForActivityResult(new AttachmentContract(tempUri), new ResultListener(this, 1));
        }

        return rootLayout;
    }

    @Override
    public void onDetach() {
        PermissionManager.getInstance().unregister(this);
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Chat events reach this fragment only between onResume and onPause. Updates posted while
        // paused are lost, and the view is re-synced from the store on the next onCreateView or
        // settings event.
        ChatController.getInstance().addListener(chatListener);
        PermissionManager.getInstance().refreshPermissionStates(this);
    }

    @Override
    public void onPause() {
        // Removed before super.onPause so no queued listener call starts UI work during teardown.
        ChatController.getInstance().removeListener(chatListener);
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves the camera output URI so that a picture taken while the process was killed can
        // still be found after recreation.
        AttachmentContract contract = (AttachmentContract) takePictureLauncher.getContract();
        outState.putParcelable("im.crisp.client.intent.AttachmentTakeIntent.STATE_URI", contract.getOutputUri());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        // Stopping the fragment abandons any running upload. The task is cancelled, the pending
        // upload is dropped from the store, and the progress view is hidden, so onCreateView will
        // not try to restore it.
        AsyncTask task = uploadTask;
        if (task != null) {
            task.cancel(true);
            uploadTask = null;
            SessionStore store = SessionStore.getInstance(requireContext());
            store.clearUpload();
            setAttachmentProgress(false, false);
        }
        super.onStop();
    }

    /**
     * Handle enter key press.
     *
     * @param view View that receives the key event.
     * @param keyCode Key code.
     * @param event Key event object.
     * @return true if handled, false otherwise.
     */
    private boolean handleEnterKey(@NonNull View view, int keyCode, @Nullable KeyEvent event) {
        // Only key-down Enter is handled. Key-up and other keys return false so the default
        // behaviour runs.
        if (event != null && keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            // An on-screen keyboard's Enter only adds a line break; sending then needs the send
            // button.
            if (!KeyUtils.isUsingHardwareKeyboard(view)) {
                // Insert line break upon regular Enter press
                inputEditText.append("\n");
                return true;
            } else {
                // With a hardware keyboard, plain Enter sends only if the field has text. On an
                // empty field it falls through to return false. Shift+Enter adds a newline. Enter
                // with any other modifier, such as Ctrl, is also not handled.
                if (event.hasNoModifiers()) {
                    Editable text = inputEditText.getText();
                    Objects.requireNonNull(text);
                    if (text.length() > 0) {
                        // Send message upon Enter press (without modifiers)
                        sendMessage();
                        return true;
                    }
                } else if (event.isShiftPressed()) {
                    // Insert line break upon Shift+Enter
                    inputEditText.append("\n");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Handle branding button click.
     *
     * @param view Branding button.
     */
    private void onBrandingClick(View view) {
        openBrandingUrl();
    }

    /**
     * Show progress for the potential uploading of an attachment.
     *
     * @param visible Whether progress should be displayed.
     * @param uploading Whether uploading is underway.
     */
    private void setAttachmentProgress(boolean visible, boolean uploading) {
        Context context = requireContext();
        // The text is picked even when hiding, but it is used only when showing. The progress
        // layout and the attachment button are swapped so exactly one of them is visible.
        String text = uploading ? LocalizedStrings.getAttachWaitUploadingText(context) : LocalizedStrings.getAttachWaitPreparingText(context);
        if (visible) {
            attachmentProgressText.setText(text);
            attachmentProgressLayout.setVisibility(View.VISIBLE);
            attachmentButton.setVisibility(View.GONE);
        } else {
            attachmentButton.setVisibility(View.VISIBLE);
            attachmentProgressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Set compose divider visible or invisible.
     *
     * @param visible Whether compose divider is visible.
     */
    public void setComposeVisible(boolean visible) {
        divider.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Bind listeners for user actions.
     */
    private void bindListeners(@Nullable SettingsEvent event) {
        if (event == null) {
            event = SessionStore.getInstance(requireContext()).getSettings();
        }
        // With no settings yet, read receipts count as enabled. The watcher uses this flag
        // together with the send button.
        boolean readReceipt = event == null || event.isReadReceiptEnabled();

        if (charCounterWatcher == null) {
            charCounterWatcher = new CharCounterWatcher(sendButton, readReceipt);
            inputEditText.addTextChangedListener(charCounterWatcher);
        } else {
            charCounterWatcher.setReadReceipt(readReceipt);
        }
        // The view setters replace any earlier listener, so calling bindListeners again on each
        // settings event leaves one listener per view.
        inputEditText.setOnKeyListener(new FragmentKeyListener(this, 0));
        sendButton.setOnClickListener(new ButtonClickListener(this, 0));
        smileyButton.setOnCheckedChangeListener(new CheckedListener(this, 1));
        attachmentButton.setOnClickListener(new ButtonClickListener(this, 1));
        feedbackButton.setOnCheckedChangeListener(new CheckedListener(this, 0));
        brandingButton.setOnClickListener(new ButtonClickListener(this, 2));
    }

    /**
     * Set message draft in case user hasn't typed anything yet.
     *
     * @param event Session Joined Event.
     */
    private void restoreDraft(@Nullable SessionJoinedEvent event) {
        // A null Editable is treated as an empty draft.
        String currentDraft = inputEditText.getText() != null ? inputEditText.getText().toString() : "";
        String incomingDraft = event != null ? event.getSessionState().getTextarea() : null;

        // A server draft is applied only into an empty field, so typed text is never overwritten.
        // For example, a field holding "hi" keeps it, while an empty field receives the incoming
        // "hello". The equals check means an incoming empty draft is skipped.
        if (currentDraft.isEmpty() && incomingDraft != null && !incomingDraft.equals(currentDraft)) {
            inputEditText.setText(incomingDraft);
        }
    }

    /**
     * Check whether debranding is enabled based on plugins.
     *
     * @param settings Settings for which to check plugins.
     * @return true if debranding is allowed, false otherwise.
     */
    private boolean isDebrandingEnabled(@Nullable SettingsEvent settings) {
        return settings != null && settings.hasPlugin(PluginType.DEBRANDING);
    }

    /**
     * Check whether compose can be enabled.
     *
     * @param settings Settings that may prevent composing.
     * @param event Session Joined Event that may prevent sending of a message.
     * @return true if composing can be enabled, false otherwise.
     */
    private boolean shouldEnableCompose(@Nullable SettingsEvent settings, @Nullable SessionJoinedEvent event) {
        // Composing is enabled only when all three hold: settings exist and pass isUploadAllowed,
        // no automatic reply is enabled for the session, and no message awaits a required answer.
        // A missing settings object always disables input.
        return isUploadAllowed(settings) && !isFeedbackRequired(event) && !hasSessionToken();
    }

    /**
     * Check whether feedback is required based on event.
     *
     * @param event Session Joined Event that may prevent sending of a message.
     * @return true if feedback requested, false otherwise.
     */
    private boolean isFeedbackRequired(@Nullable SessionJoinedEvent event) {
        return event != null && event.isAutomaticReplyEnabled();
    }

    /**
     * Check if upload is allowed based on settings.
     *
     * @param settings Settings based on which upload is allowed.
     * @return true if upload is allowed, false otherwise.
     */
    private boolean isUploadAllowed(@Nullable SettingsEvent settings) {
        // Null settings give false. So does a true value from either isMessageRecordingEnabled or
        // isAvailable. This result decides both whether compose is enabled and which hint text the
        // field shows.
        return settings != null && !settings.isMessageRecordingEnabled() && !settings.isAvailable();
    }

    /**
     * Check whether a message still awaits a required answer (a picker or a field).
     *
     * @return true if such a message exists, false otherwise.
     */
    private boolean hasSessionToken() {
        // Asks the shared store for the first eligible message. Any non-null result keeps compose
        // disabled.
        return SessionStore.getInstance().findFirstEligibleMessage() != null;
    }

    /**
     * Check if feedback can be shown based on Session Joined event.
     *
     * @param event Session Joined event that may prevent sending of a message.
     * @return true if feedback can be shown, false otherwise.
     */
    private boolean canShowFeedback(@Nullable SessionJoinedEvent event) {
        return event != null && event.getSessionState().hasFeedback();
    }

    /**
     * Check if attachments are enabled based on settings.
     *
     * @param event Settings for which to check attachments.
     * @return true if attachments are enabled, false otherwise.
     */
    private boolean hasAttachmentsEnabled(@Nullable SettingsEvent event) {
        // Attachments need loaded settings whose fileTransfer flag is set. applyTheme hides the
        // whole attachment layout otherwise.
        return event != null && event.settings.fileTransfer;
    }

    /**
     * Apply theme settings to the compose menu.
     */
    private void applyTheme(@Nullable SettingsEvent event) {
        Context context = requireContext();
        SessionStore sessionStore = SessionStore.getInstance();

        if (event == null) {
            event = sessionStore.getSettings();
        }
        ThemeColor themeColor = ThemeColor.getThemeColor();
        int color = themeColor.getRegular(context);
        int tintColor = themeColor.getShade100(context);
        int textColor = themeColor.getReverse(context);
        int checkmarkColor = context.getResources().getColor(R.color.crisp_sdk_chat_form_feedback_checked);

        // Input & Indicators
        ViewTintUtils.tint(inputLayout, color);
        ViewTintUtils.tint(inputEditText, color);
        inputEditText.setHighlightColor(tintColor);
        // The hint varies with the same check that gates composing, so a disabled field shows a
        // different placeholder.
        inputEditText.setHint(LocalizedStrings.getFormFieldMessageText(context, isUploadAllowed(event)));

        // Send Button
        sendButton.setBackgroundTintList(ColorStates.createSolidColors(color));
        sendButton.setIconTint(ColorStates.createSolidColors(textColor));
        String sendButtonText = LocalizedStrings.getSendHintText(context);
        sendButton.setContentDescription(sendButtonText);
        TooltipCompat.setTooltipText(sendButton, sendButtonText);

        // Smiley Button
        String smileyButtonText = LocalizedStrings.getSmileyTooltip(context);
        smileyButton.setButtonTintList(ThemeColor.getCheckableIconTint(context, color));
        smileyButton.setContentDescription(smileyButtonText);
        TooltipCompat.setTooltipText(smileyButton, smileyButtonText);

        // Attachment Button
        String attachmentText = LocalizedStrings.getAttachTooltip(context);
        attachmentButton.setContentDescription(attachmentText);
        TooltipCompat.setTooltipText(attachmentButton, attachmentText);
        // The button is hidden through its whole layout, including the progress area, so a hidden
        // attachment area hides any progress too.
        attachmentLayout.setVisibility(hasAttachmentsEnabled(event) ? View.VISIBLE : View.GONE);
        attachmentProgressIndicator.setIndicatorColor(color);
        attachmentProgressIndicator.setTrackColor(ColorStates.withAlpha(color, 0.2f));
        attachmentProgressText.setTextColor(color);

        // Feedback Button
        String feedbackButtonText = LocalizedStrings.getFeedbackFormTooltip(context);
        feedbackButton.setButtonTintList(ThemeColor.getCheckableIconTint(context, checkmarkColor));
        feedbackButton.setContentDescription(feedbackButtonText);
        TooltipCompat.setTooltipText(feedbackButton, feedbackButtonText);

        applyBrandingText(event);
        // The stored session is re-applied each time the theme is applied. Enabled state, draft
        // and feedback visibility therefore follow every settings change.
        applySessionEvent(event, sessionStore.getSession());

    }

    /**
     * Apply branding text to branding button unless debranding is enabled.
     *
     * @param event Settings based on which branding is applied.
     */
    private void applyBrandingText(@Nullable SettingsEvent event) {
        if (isDebrandingEnabled(event)) {
            brandingButton.setVisibility(View.GONE);
        } else {
            Context context = getContext();
            SpannableStringBuilder brandingText = new SpannableStringBuilder(getString(R.string.crisp_sdk_branding));
            // The span offsets are fixed character positions in the branding string resource. The
            // string must be at least 21 characters long, or setSpan throws, and changing or
            // translating the text means moving these offsets.
            brandingText.setSpan(new StyleSpan(Typeface.BOLD), 15, 21, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // The logo image span is added only when the fragment has a context; otherwise the
            // text is shown with only the bold span.
            if (context != null) {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.crisp_sdk_branding);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ImageSpan span = new ImageSpan(drawable);
                brandingText.setSpan(span, 10, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            brandingButton.setText(brandingText);
            brandingButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Show attachment dialog.
     *
     * @param view Attachment button.
     */
    private void showAttachmentDialog(View view) {
        if (isAdded()) {
            FragmentManager fragmentManager = getParentFragmentManager();
            // Registered with this fragment as lifecycle owner before the dialog is shown, so the
            // result reaches onAttachmentDialogResult. The registration is dropped when this
            // fragment is destroyed, and setting it again replaces the previous listener for the
            // key.
            fragmentManager.setFragmentResultListener("im.crisp.client.internal.ui.fragment.dialog.AttachmentDialogFragment.ATTACHMENT_REQUEST_CODE", this, attachmentDialogListener);

            AttachmentDialogFragment dialog = AttachmentDialogFragment.newInstance();
            dialog.show(fragmentManager, null);
        }
    }

    /**
     * Apply settings and Session Joined event to the compose menu.
     */
    private void applySessionEvent(@Nullable SettingsEvent settings, @Nullable SessionJoinedEvent event) {
        // The order is enable state, then draft, then the feedback button. The draft is restored
        // even when the field has just been disabled.
        setInputEnabled(shouldEnableCompose(settings, event));
        restoreDraft(event);
        feedbackButton.setVisibility(canShowFeedback(event) ? View.VISIBLE : View.GONE);
    }

    /**
     * Enable or disable input field.
     *
     * @param enabled Whether input field should be enabled or disabled.
     */
    private void setInputEnabled(boolean enabled) {
        inputEditText.setEnabled(enabled);
        sendButton.setEnabled(enabled);
        smileyButton.setEnabled(enabled);
        attachmentButton.setEnabled(enabled);
        feedbackButton.setEnabled(enabled);

        // Dims the whole compose bar, branding and divider included, to show that it is disabled,
        // while each control is also disabled.
        float alpha = enabled ? 1f : 0.25f;
        rootLayout.setAlpha(alpha);
    }

    /**
     * Open branding URL in the preferred supported language.
     */
    private void openBrandingUrl() {
        Context context = getContext();
        SessionStore store = SessionStore.getInstance();
        SettingsEvent event = store.getSettings();
        if (context != null && event != null) {
            String domain = event.getDomain();
            String website = event.getWebsite();

            List<String> preferredLanguages = AppInfo.getLocales();
            // Takes the first preferred locale that exactly equals a supported code. Matching is
            // exact, so an entry like "fr" matches but "fr-FR" does not. For locales ["it", "fr"],
            // "it" is skipped and "fr" is chosen. If none match, the first supported entry, "en",
            // is used.
            ListIterator<String> iterator = preferredLanguages.listIterator();

            String language = null;
            while (language == null && iterator.hasNext()) {
                String lang = iterator.next();
                if (SUPPORTED_LANGUAGES.contains(lang)) {
                    language = lang;
                }
            }
            if (language == null) {
                language = SUPPORTED_LANGUAGES.get(0);
            }

            // The language, domain and website from settings fill the URL template. Nothing
            // happens without a context or stored settings.
            String url = getString(R.string.crisp_sdk_branding_url, language, domain, website);
            BrowserUtils.openUrl(context, url);
        }
    }

    /**
     * Send string content of a message.
     */
    private void sendMessage() {
        Editable text = inputEditText.getText();
        Objects.requireNonNull(text);
        // The text is normalized before wrapping. The field itself is not cleared here;
        // onMessageSent clears it once this message is confirmed.
        String message = text.toString();
        message = TextUtils2.normalize(message);
        TextPayload textPayload = new TextPayload(message);
        ChatMessage chatMessage = ChatMessage.wrapContent(textPayload);
        // A null wrap means the content was rejected, and the user sees the SNACKBAR_LIMIT_ERROR
        // message. Otherwise the message is kept as draftMessage before submitting, so the later
        // confirmation can be matched.
        if (chatMessage != null) {
            draftMessage = chatMessage;
            ChatController.getInstance().submitMessage(draftMessage);
        } else {
            showAttachmentError(SNACKBAR_LIMIT_ERROR);
        }
    }

    /**
     * Display error pertaining to bucket or attachment unavailability.
     */
    private void showUnavailableError() {
        showAttachmentError(ATTACHMENT_ACCESS_ERROR);
    }

    /**
     * Send the typed message.
     *
     * @param view Send button.
     */
    private void onSendClick(View view) {
        sendMessage();
    }

    /**
     * Handle checking or unchecking smiley button.
     *
     * @param button Smiley button.
     * @param isChecked Whether smiley button is checked.
     */
    private void onSmileyChanged(CompoundButton button, boolean isChecked) {
        // A single flag is shared by both checkboxes. One programmatic setChecked consumes it on
        // the next change event from either box; it is set only when the state changes, so a
        // change event always follows.
        if (suppressCheckEvents) {
            suppressCheckEvents = false;
            return;
        }
        ChatController.getInstance().dispatchFocused();
    }

    /**
     * Check or uncheck smiley button without triggering check changed event.
     *
     * @param isChecked Whether smiley button should be checked.
     */
    private void setSmileyCheckedSilently(boolean isChecked) {
        // The flag is raised only when setChecked will actually flip the state, since only then
        // does a change callback arrive to consume it. Unchecking an already unchecked box leaves
        // the flag false.
        suppressCheckEvents = smileyButton.isChecked() != isChecked;
        smileyButton.setChecked(isChecked);
    }

    /**
     * Handle checking or unchecking feedback button.
     *
     * @param buttonView Feedback button.
     * @param isChecked Whether feedback checkbox is checked.
     */
    private void onFeedbackChanged(CompoundButton buttonView, boolean isChecked) {
        if (suppressCheckEvents) {
            suppressCheckEvents = false;
            return;
        }
        ChatController.getInstance().showFeedback(true);
    }

    /**
     * Check or uncheck feedback button without triggering check changed event.
     *
     * @param isChecked Whether feedback button should be checked.
     */
    private void setFeedbackCheckedSilently(boolean isChecked) {
        // Uses the same shared flag as the smiley box, following the same rule that it is set only
        // on a real state change.
        suppressCheckEvents = feedbackButton.isChecked() != isChecked;
        feedbackButton.setChecked(isChecked);
    }

    /**
     * Handle upload of a picture taken with the camera.
     *
     * @param fileUri URI of the picture.
     */
    private void uploadCameraAttachment(@NonNull Uri fileUri) {
        uploadAttachment(fileUri, true);
    }

    /**
     * Handle image or file upload.
     *
     * @param fileUri URI of a chosen file.
     */
    private void uploadPickedAttachment(@Nullable Uri fileUri) {
        uploadAttachment(fileUri, false);
    }

    /**
     * Handle image or file upload.
     *
     * @param fileUri URI of a chosen file.
     * @param throwIfEmpty Whether the URI comes from the camera.
     */
    private void uploadAttachment(@Nullable Uri fileUri, boolean throwIfEmpty) {
        // Uri.EMPTY ends quietly with no message. A null URI is treated as unavailable and shows
        // the access error.
        if (Uri.EMPTY.equals(fileUri)) {
            return;
        }
        if (fileUri == null) {
            showUnavailableError();
            return;
        }

        Context context = getContext();
        if (context != null) {
            // The flag picks the request builder: fromImage for camera pictures and fromFile for
            // picked files. Either may return null, which leads to the error below.
            BucketUrlUploadGenerateEvent bucketRequest = throwIfEmpty ? BucketUrlUploadGenerateEvent.fromImage(context, fileUri) : BucketUrlUploadGenerateEvent.fromFile(context, fileUri);
            if (bucketRequest != null) {
                // Progress shows "preparing" only once the controller accepts the request. The
                // upload itself starts later, in onUploadUrlGenerated. A false return, a null
                // request or a missing context all end in showUnavailableError.
                if (ChatController.getInstance().requestUploadUrl(bucketRequest)) {
                    setAttachmentProgress(true, false);
                    return;
                }
            }
        }
        // Bucket has failed if attachment is not uploading
        showUnavailableError();
    }

    /**
     * Show an error snackbar anchored to the attachment button.
     *
     * @param errorCode Error code of the message to show.
     */
    private void showAttachmentError(int errorCode) {
        // Nothing is shown unless the fragment is active, so late background callbacks are dropped
        // without error.
        if (!FragmentStateChecks.isActive(this)) {
            return;
        }

        Context context = requireContext();
        Resources resources = getResources();
        ThemeColor themeColor = ThemeColor.getThemeColor();
        int color = themeColor.getRegular(context);
        int textColor = themeColor.getReverse(context);

        String errorMessage;
        // Maps codes to text. For example, onError(404) passes ATTACHMENT_ACCESS_ERROR (2), which
        // has no case and reaches the default access message. Codes 5 and 6 share the alert error
        // text.
        switch (errorCode) {
            case ATTACHMENT_CAMERA_ERROR:
                errorMessage = LocalizedStrings.getAttachAlertQuotaText(context);
                break;
            case ATTACHMENT_LAUNCH_ERROR:
                errorMessage = resources.getString(R.string.crisp_sdk_attachment_snackbar_error_launch);
                break;
            case SNACKBAR_ACCESS_ERROR:
                errorMessage = LocalizedStrings.getAttachAlertSizeText(context);
                break;
            case SNACKBAR_UPLOAD_ERROR:
                errorMessage = LocalizedStrings.getAttachAlertErrorText(context);
                break;
            case ATTACHMENT_CANCELLED:
                errorMessage = resources.getString(R.string.crisp_sdk_attachment_snackbar_error_cancelled);
                break;
            case SNACKBAR_LIMIT_ERROR:
                errorMessage = LocalizedStrings.getAttachAlertErrorText(context);
                break;
            default:
                errorMessage = resources.getString(R.string.crisp_sdk_attachment_snackbar_error_access);
        }
        // The snackbar is anchored to the attachment button and uses the theme's regular colour as
        // background and its reverse as text.
        Snackbar.make(attachmentButton, errorMessage, Snackbar.LENGTH_LONG)
                .setBackgroundTint(color)
                .setTextColor(textColor)
                .show();
    }

    /**
     * Process callback from a dialog requesting to attach image or file.
     *
     * @param requestKey Request key.
     * @param result Dialog result.
     */
    private void onAttachmentDialogResult(@NonNull String requestKey, @NonNull Bundle result) {
        // A missing extra reads as 0, and values other than -3, -2 and -1 fall through with no
        // action.
        int resultExtra = result.getInt("im.crisp.client.internal.ui.fragment.dialog.AttachmentDialogFragment.RESULT_EXTRA");
        switch (resultExtra) {
            case -3:
                cameraPermissionLauncher.launch(29155);
                break;
            case -2:
                cameraPermissionLauncher.launch(30105);
                break;
            // The camera path checks the permission first. If it is granted, the camera opens at
            // once; if not, a themed request with a rationale is shown, and its result is handled
            // through a MapCallback.
            case -1:
                // Take a picture, asking for the camera permission if needed
                if (!FragmentStateChecks.isActive(this)) {
                    return;
                }
                Context context = requireContext();
                PermissionManager permission = PermissionManager.getInstance();
                if (!permission.isPermissionGranted(context, Manifest.permission.CAMERA)) {
                    permission.requestPermissions(
                            this,
                            new String[]{ Manifest.permission.CAMERA },
                            getString(R.string.crisp_sdk_permission_camera_title, AppInfo.getAppName(context)),
                            getString(R.string.crisp_sdk_permission_camera_why),
                            ThemeColor.getThemeColor().getRegular(context),
                            new MapCallback(this, 0)
                    );
                } else {
                    launchCamera();
                }
                break;
        }
    }

    /**
     * Process camera permission result.
     *
     * @param results Results of permission request.
     */
    private void onPermissionResult(@NonNull Map<String, Boolean> results) {
        // The camera opens only when CAMERA maps to TRUE. A denial or a missing entry does
        // nothing.
        if (Boolean.TRUE.equals(results.get(Manifest.permission.CAMERA))) {
            launchCamera();
        }
    }

    /**
     * Launch device's default camera.
     */
    private void launchCamera() {
        if (!FragmentStateChecks.isActive(this)) {
            return;
        }

        Context context = requireContext();
        // The picture is written to a fresh temp URI, which the contract keeps and
        // onSaveInstanceState preserves. A null URI shows the launch error instead of opening the
        // camera.
        Uri tempUri = AttachmentContract.createTempImageUri(context);
        if (tempUri != null) {
            takePictureLauncher.launch(tempUri);
        } else {
            showAttachmentError(ATTACHMENT_LAUNCH_ERROR);
        }
    }

    @Override
    public void onSuccess() {
        SessionStore store = SessionStore.getInstance();
        // Reads the pending upload back from the store to build the file message from its name,
        // type and the resource URL stored by setUploadUrl. If the store has no event, the upload
        // error is shown instead.
        BucketUrlUploadGenerateEvent bucketRequest = store.getUploadEvent();
        if (bucketRequest != null) {
            ChatMessage chatMessage = ChatMessage.wrapContent(new FilePayload(bucketRequest.getFileName(), bucketRequest.getFileType(), bucketRequest.getUrl()));
            if (chatMessage != null) {
                ChatController.getInstance().submitMessage(chatMessage);
            } else {
                showAttachmentError(SNACKBAR_LIMIT_ERROR);
            }
        } else {
            showAttachmentError(SNACKBAR_UPLOAD_ERROR);
        }
        // Task and stored upload are cleared whatever the outcome. Hiding the progress is posted
        // to the main thread.
        uploadTask = null;
        store.clearUpload();
        MainThread.postToMainThread(new FragmentRunnable(this, 1));
    }

    @Override
    public void onError(int amount) {
        // The error value is matched as an HTTP-style status. 404 gives the access message, 499
        // the cancelled message, and any other value the generic upload error.
        switch (amount) {
            case 404:
                showAttachmentError(ATTACHMENT_ACCESS_ERROR);
                break;
            case 499:
                showAttachmentError(ATTACHMENT_CANCELLED);
                break;
            default:
                showAttachmentError(SNACKBAR_UPLOAD_ERROR);
        }
        Crisp.log(Logger.Level.DEBUG, "UPLOAD", "FAILURE: " + amount);

        // Same cleanup as onSuccess, so a failed upload leaves no pending state that onCreateView
        // could restore.
        uploadTask = null;
        SessionStore.getInstance().clearUpload();
        MainThread.postToMainThread(new FragmentRunnable(this, 0));
    }

    /**
     * Hide attachment upload progress.
     */
    private void hideAttachmentProgress() {
        // Guarded so a post that runs after the view is gone does not touch the views.
        if (!FragmentStateChecks.isActive(this)) {
            return;
        }

        setAttachmentProgress(false, false);
    }

    /**
     * Hide attachment upload progress.
     */
    private void hideAttachmentLoading() {
        // Same guarded body as hideAttachmentProgress; both only hide the upload progress.
        if (!FragmentStateChecks.isActive(this)) {
            return;
        }

        setAttachmentProgress(false, false);
    }

    /**
     * Package-level static forwarders to private methods. They take the fragment explicitly, so
     * other classes in the package can invoke its handlers.
     */
    static boolean handleEnterKeyStatic(ComposeFragment fragment, View view, int keyCode, KeyEvent event) {
        return fragment.handleEnterKey(view, keyCode, event);
    }

    static void onSendClickStatic(ComposeFragment fragment, View view) {
        fragment.onSendClick(view);
    }

    static void showAttachmentDialogStatic(ComposeFragment fragment, View view) {
        fragment.showAttachmentDialog(view);
    }

    static void onBrandingClickStatic(ComposeFragment fragment, View view) {
        fragment.onBrandingClick(view);
    }

    static void onSmileyChangedStatic(ComposeFragment fragment, CompoundButton button, boolean isChecked) {
        fragment.onSmileyChanged(button, isChecked);
    }

    static void onFeedbackChangedStatic(ComposeFragment fragment, CompoundButton button, boolean isChecked) {
        fragment.onFeedbackChanged(button, isChecked);
    }

    static void uploadPickedAttachmentStatic(ComposeFragment fragment, Uri fileUri) {
        fragment.uploadPickedAttachment(fileUri);
    }

    static void onCameraAttachmentStatic(ComposeFragment fragment, Uri fileUri) {
        fragment.uploadCameraAttachment(fileUri);
    }

    static void onAttachmentDialogResultStatic(ComposeFragment fragment, String requestKey, Bundle result) {
        fragment.onAttachmentDialogResult(requestKey, result);
    }

    static void onPermissionResultStatic(ComposeFragment fragment, Map<String, Boolean> results) {
        fragment.onPermissionResult(results);
    }

    static void hideAttachmentProgressStatic(ComposeFragment fragment) {
        fragment.hideAttachmentProgress();
    }

    static void hideAttachmentLoading(ComposeFragment fragment) {
        fragment.hideAttachmentLoading();
    }

    /**
     * Provides listeners for compose-related events.
     */
    class ComposeListener implements ChatController.ChatEventListener {

        /**
         * Focus on input field if fragment is in valid state.
         */
        private void focusInputField() {
            // The ComposeListener helpers each check that the fragment is active before touching
            // views, since they run from posted tasks that may arrive after teardown.
            if (FragmentStateChecks.isActive(ComposeFragment.this)) {
                inputEditText.requestFocus();
            }
        }

        /**
         * Show message error if fragment is in valid state.
         */
        private void showLaunchError() {
            if (FragmentStateChecks.isActive(ComposeFragment.this)) {
                showAttachmentError(SNACKBAR_LIMIT_ERROR);
            }
        }

        /**
         * Uncheck smiley button.
         */
        private void disableFeedbackCheck() {
            if (FragmentStateChecks.isActive(ComposeFragment.this)) {
                setSmileyCheckedSilently(false);
            }
        }

        /**
         * Enable or disable composing from the current session state.
         */
        private void syncFeedbackStateLocal() {
            // The same recompute as refreshFeedbackStateLocal and refreshAttachmentStateLocal.
            // Enabled state is rebuilt from the stored settings and session, not from any event
            // payload.
            if (FragmentStateChecks.isActive(ComposeFragment.this)) {
                SessionStore sessionStore = SessionStore.getInstance(requireContext());
                setInputEnabled(shouldEnableCompose(sessionStore.getSettings(), sessionStore.getSession()));
            }
        }

        /**
         * Enable or disable composing from the current session state.
         */
        private void refreshFeedbackStateLocal() {
            if (FragmentStateChecks.isActive(ComposeFragment.this)) {
                SessionStore sessionStore = SessionStore.getInstance(requireContext());
                setInputEnabled(shouldEnableCompose(sessionStore.getSettings(), sessionStore.getSession()));
            }
        }

        /**
         * Enable or disable composing from the current session state.
         */
        private void refreshAttachmentStateLocal() {
            if (FragmentStateChecks.isActive(ComposeFragment.this)) {
                SessionStore sessionStore = SessionStore.getInstance(requireContext());
                setInputEnabled(shouldEnableCompose(sessionStore.getSettings(), sessionStore.getSession()));
            }
        }

        private void onCameraErrorLocal() {
            if (FragmentStateChecks.isActive(ComposeFragment.this)) {
                setAttachmentProgress(false, false);
                showAttachmentError(ATTACHMENT_CAMERA_ERROR);
            }
        }

        private void onCameraCancelledLocal() {
            if (FragmentStateChecks.isActive(ComposeFragment.this)) {
                setAttachmentProgress(false, false);
                showAttachmentError(SNACKBAR_ACCESS_ERROR);
            }
        }

        /**
         * Show upload progress.
         */
        private void onPermissionGrantedLocal() {
            if (FragmentStateChecks.isActive(ComposeFragment.this)) {
                setAttachmentProgress(true, true);
            }
        }

        /**
         * Despite the name, it hides the upload progress and shows the unavailable error. The
         * static onConnected helper below routes here.
         */
        private void dismissFeedback() {
            if (FragmentStateChecks.isActive(ComposeFragment.this)) {
                setAttachmentProgress(false, false);
                showUnavailableError();
            }
        }

        /**
         * Toggle feedback button checked state.
         */
        private void toggleFeedbackLocal() {
            if (FragmentStateChecks.isActive(ComposeFragment.this)) {
                // Flips the box without calling ChatController.showFeedback, so a toggle driven by
                // a chat event does not echo back.
                setFeedbackCheckedSilently(!feedbackButton.isChecked());
            }
        }

        /**
         * Toggle smiley button checked state.
         */
        private void toggleSmileyLocal() {
            if (FragmentStateChecks.isActive(ComposeFragment.this)) {
                setSmileyCheckedSilently(!smileyButton.isChecked());
            }
        }

        @Override
        public void onResumed() {
        }

        @Override
        public void onClosed() {
        }

        @Override
        public void onShown() {
        }

        @Override
        public void onDetached() {
        }

        @Override
        public void onMessageUpdated(@NonNull ChatMessage message) {
        }

        @Override
        public void onLoaded() {
        }

        @Override
        public void onReset() {
        }

        @Override
        public void onUpdated() {
        }

        @Override
        public void onReplyInvalid() {
            // Reply and message events are not handled inline; each posts a TaskRunnable to the
            // main thread, and the number passed selects the work done there.
            MainThread.postToMainThread(new TaskRunnable(this, 8));
        }

        @Override
        public void onRefreshed() {
        }

        @Override
        public void onUserClosed() {
        }

        @Override
        public void onFocused() {
        }

        @Override
        public void onStarted() {
        }

        @Override
        public void onContentEvent(@NonNull FilePayload file) {
        }

        @Override
        public void onMessagesRead(@NonNull List<Long> identifiers) {
        }

        @Override
        public void onMessageReceived(@NonNull ChatMessage message) {
            MainThread.postToMainThread(new TaskRunnable(this, 3));
        }

        @Override
        public void onMessageRemoved(@NonNull ChatMessage message) {
        }

        @Override
        public void onStopped() {
            MainThread.postToMainThread(new TaskRunnable(this, 10));
        }

        @Override
        public void onMessageSent(@NonNull ChatMessage message) {
            // Only the confirmation for the message sent from this field clears it.
            MainThread.postToMainThread(() -> {
                // equals against the stored draft ensures a confirmation for another message, such
                // as a file, never wipes what the user is typing.
                if (message.equals(draftMessage)) {
                    draftMessage = null;
                    inputEditText.setText(null);
                }
            });
        }

        @Override
        public void onMessagePending(@NonNull ChatMessage message) {
        }

        /**
         * Apply Settings event to the compose menu.
         *
         * @param event Settings event.
         */
        private void onSettingsChangedLocal(SettingsEvent event) {
            if (FragmentStateChecks.isActive(ComposeFragment.this)) {
                applyTheme(event);
                bindListeners(event);
            }
        }

        @Override
        public void onChannelRequested(@NonNull ChatSettings.Contact contactMethod) {
        }

        @Override
        public void onArticlesSearched(@NonNull HelpdeskSearchEvent event) {
        }

        @Override
        public void onArticlesSuggested(@NonNull ChatStateEvent event) {
        }

        /**
         * Apply Session Joined event to the compose menu.
         *
         * @param event Session Joined event.
         */
        private void onSessionJoinedLocal(SessionJoinedEvent event) {
            if (FragmentStateChecks.isActive(ComposeFragment.this)) {
                SettingsEvent settings = SessionStore.getInstance(requireContext()).getSettings();
                applySessionEvent(settings, event);
            }
        }

        @Override
        public void onAnimationsListed(@NonNull ChatErrorEvent event) {
        }

        @Override
        public void onArticleSelected(@NonNull HelpdeskSearchEvent.HelpdeskRequest article) {
        }

        @Override
        public void onCommand(@NonNull String key, @NonNull String value) {
        }

        @Override
        public void onError(@NonNull Throwable error) {
        }

        @Override
        public void onMessageAdded(@NonNull ChatMessage message) {
            MainThread.postToMainThread(new TaskRunnable(this, 2));
        }

        /**
         * Insert the picked smiley text at the current selection.
         *
         * @param event Picked smiley.
         */
        private void insertTextAtSelection(ChatStatusEvent event) {
            if (FragmentStateChecks.isActive(ComposeFragment.this)) {
                // The smiley text is padded with a space on each side and replaces the current
                // selection. With "hi" and the cursor at 2, the field becomes "hi", a space, the
                // smiley text and a space. The smiley box is then unchecked silently.
                String statusText = " " + event.toText() + " ";
                int start = inputEditText.getSelectionStart();
                int end = inputEditText.getSelectionEnd();
                inputEditText.getText().replace(start, end, statusText);
                setSmileyCheckedSilently(false);
            }
        }

        @Override
        public void onMediaItems(@NonNull List<ChannelSettings.ChannelInfo> items) {
        }

        @Override
        public void onSettingsReceived(@NonNull SettingsEvent event) {
            // Settings and session events are moved to the main thread before touching views.
            // onSettingsChangedLocal re-themes first and then re-binds with the new read-receipt
            // flag.
            MainThread.postToMainThread(() -> onSettingsChangedLocal(event));
        }

        @Override
        public void onSessionUpdated(@NonNull SessionJoinedEvent event) {
            MainThread.postToMainThread(() -> onSessionJoinedLocal(event));
        }

        @Override
        public void onMessageExpired(@NonNull ChatMessage message) {
            MainThread.postToMainThread(new TaskRunnable(this, 1));
        }

        @Override
        public void onUploadUrlGenerated(@NonNull ChatMessageEvent event) {
            // Runs on the calling thread. Only the active check is done before reading the store
            // and possibly starting the upload task.
            if (!FragmentStateChecks.isActive(ComposeFragment.this)) {
                return;
            }

            Context context = requireContext();
            SessionStore sessionStore = SessionStore.getInstance(context);
            BucketUrlUploadGenerateEvent uploadRequest = sessionStore.getUploadEvent();
            // A reply is used only if its id matches the pending upload, so replies for stale or
            // other requests are ignored.
            if (uploadRequest != null && uploadRequest.getId().equals(event.getId())) {
                int limit = event.getSizeLimit();
                int size = uploadRequest.getSize();
                // Megabytes use integer division by 1000 twice, so a limit of 20,000,000 logs
                // "20MB" and 1,500,000 logs "1MB". The signed URL itself is never logged.
                Crisp.log(Logger.Level.DEBUG, "UPLOAD", "(limit: " + (limit / 1000 / 1000) + "MB, resource: " + event.getResourceUrl() + ", signed: " + (event.getSignedUrl() != null ? "<redacted>" : "null") + ")");

                // Checks run in order: missing signed URL, then size over limit, then the store
                // update. Every failure clears the stored upload, so no half-started transfer
                // remains.
                if (!event.hasSignedUrl()) {
                    // Error: Upload not allowed
                    MainThread.postToMainThread(new TaskRunnable(this, 6));
                    sessionStore.clearUpload();
                } else if (size > limit) {
                    // Error: File size too large
                    MainThread.postToMainThread(new TaskRunnable(this, 5));
                    sessionStore.clearUpload();
                } else if (sessionStore.setUploadUrl(uploadRequest, event.getResourceUrl())) {
                    // Success: Start uploading the file
                    MainThread.postToMainThread(new TaskRunnable(this, 4));
                    // The task reports back to this fragment's onSuccess or onError. It is tracked
                    // in uploadTask so onStop can cancel it.
                    uploadTask = new UploadTask(context, uploadRequest.getUri(), event.getSignedUrl(), uploadRequest.getFileType(), size, ComposeFragment.this);
                    uploadTask.execute();
                } else {
                    // Error: Pending upload could not be updated
                    MainThread.postToMainThread(new TaskRunnable(this, 0));
                    sessionStore.clearUpload();
                }
            }
        }

        @Override
        public void onFeedbackShown(boolean visible) {
            if (!visible) {
                MainThread.postToMainThread(new TaskRunnable(this, 11));
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (!visible) {
                MainThread.postToMainThread(new TaskRunnable(this, 9));
            }
        }

        @Override
        public void onViewEvent(@NonNull ChatStatusEvent status) {
            MainThread.postToMainThread(() -> insertTextAtSelection(status));
        }

        @Override
        public void onReplySent(MessagePayload animation) {
            MainThread.postToMainThread(new TaskRunnable(this, 7));
        }

        /**
         * Static entry points that route named events to the private handlers. The names do not
         * always match the handler's effect. For example, onAttachmentFinished shows the size
         * alert and onMessageSent only focuses the field.
         */
        static void onConnected(ComposeListener listener) {
            listener.dismissFeedback();
        }

        static void onDisconnected(ComposeListener listener) {
            listener.showLaunchError();
        }

        static void onInputEnabled(ComposeListener listener) {
            listener.refreshFeedbackStateLocal();
        }

        static void onInputDisabled(ComposeListener listener) {
            listener.refreshAttachmentStateLocal();
        }

        static void onAttachmentStarted(ComposeListener listener) {
            listener.onPermissionGrantedLocal();
        }

        static void onAttachmentFinished(ComposeListener listener) {
            listener.onCameraCancelledLocal();
        }

        static void onAttachmentFailed(ComposeListener listener) {
            listener.onCameraErrorLocal();
        }

        static void onMessageSent(ComposeListener listener) {
            listener.focusInputField();
        }

        static void onSmileysShown(ComposeListener listener) {
            listener.toggleSmileyLocal();
        }

        static void onSmileysHidden(ComposeListener listener) {
            listener.disableFeedbackCheck();
        }

        static void onFeedbackShown(ComposeListener listener) {
            listener.toggleFeedbackLocal();
        }

        static void onFeedbackHidden(ComposeListener listener) {
            listener.syncFeedbackStateLocal();
        }
    }
}
