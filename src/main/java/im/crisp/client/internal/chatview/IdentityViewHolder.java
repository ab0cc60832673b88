/*
 * Collects the user's email address or phone number inside a chat message in two steps: a picker
 * of contact methods, then an input panel for the chosen method. State moves from PICK to
 * ASK_EMAIL or ASK_PHONE through onItemSelected or setAskType, and goes back to PICK through the
 * back button. Every change to the selection or the typed excerpt is written back to the chat
 * controller under the message timestamp, so a row that is bound again restores both.
 * configureInput hides the picker, shows the panel with the method's question, hint and keyboard
 * type, focuses the field and reports the channel status. Sending stores the text only when it
 * validates.
 */
package im.crisp.client.internal.chatview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import im.crisp.client.R;
import im.crisp.client.internal.content.PickerPayload;
import im.crisp.client.internal.bus.ChatController;
import im.crisp.client.internal.data.ChatSettings;
import im.crisp.client.internal.data.WidgetState.IntentState.IdentityStatus;
import im.crisp.client.internal.utils.ColorStates;
import im.crisp.client.internal.utils.KeyUtils;
import im.crisp.client.internal.session.TextUtils2;
import im.crisp.client.internal.session.ViewTintUtils;
import im.crisp.client.internal.session.ThemeUtils.LocalizedStrings;
import im.crisp.client.internal.session.ThemeUtils.ThemeColor;

import java.util.List;

final class IdentityViewHolder extends BaseMessageViewHolder {
    private final ViewGroup contentContainer2;
    private final CardView card2;
    private final MaterialButton backButton;
    private final TextView questionText;
    private final TextInputLayout inputLayout;
    private final AppCompatEditText inputField;
    private final MaterialButton sendButton;
    /**
     * Set by bind. It stays null until the first bind, and the text watcher, back button and send
     * handlers all use it, so bind must run before the user can interact with the row.
     */
    private PickerPayload message;
    private AskState state;
    private long timestamp;

    public IdentityViewHolder(@NonNull View itemView) {
        super(itemView);

        contentContainer2 = itemView.findViewById(R.id.crisp_sdk_ask_content);
        card2 = itemView.findViewById(R.id.crisp_sdk_ask_card);
        backButton = itemView.findViewById(R.id.crisp_sdk_ask_back);
        questionText = itemView.findViewById(R.id.crisp_sdk_ask_text);
        inputLayout = itemView.findViewById(R.id.crisp_sdk_ask_input_layout);
        inputField = itemView.findViewById(R.id.crisp_sdk_ask_input_edittext);
        sendButton = itemView.findViewById(R.id.crisp_sdk_ask_input_button);

        // Colors and texts are applied before the listeners are attached and before the state is
        // set.
        setStatusTexts(itemView.getContext());

        bindListeners();

        state = AskState.PICK;
    }

    @Override
    public void setStatusTexts(@NonNull Context context) {
        super.setStatusTexts(context);

        renderText(card, textColor, textColor, textMain, LocalizedStrings.getIdentityMainText(context));
        renderText(card, textColor, textColor, textAsk, LocalizedStrings.getIdentityAskText(context));

        ThemeColor themeColor = ThemeColor.getThemeColor();
        int card2Background = themeColor.getRegular(context);
        int text2Background = themeColor.getShade900(context);
        int text2Foreground = themeColor.getReverse(context);
        // The placeholder color comes from a resource rather than the theme, so hints look the
        // same under any theme color.
        int inputPlaceholder = context.getResources().getColor(R.color.crisp_sdk_textfield_placeholder);

        // One color list is shared by the back and send icons so both match the question text.
        ColorStateList fillColor = ColorStates.createSolidColors(text2Foreground);

        card2.setCardBackgroundColor(card2Background);
        backButton.setBackgroundTintList(ColorStates.createSolidColors(text2Background));
        backButton.setIconTint(fillColor);
        questionText.setTextColor(text2Foreground);
        questionText.setLinkTextColor(text2Foreground);

        ViewTintUtils
                .tint(inputLayout, card2Background);
        ViewTintUtils
                .tint(inputField, card2Background);
        // Selected text is highlighted with the light shade100, which stands apart from the
        // regular-colored card behind the field.
        inputField.setHighlightColor(themeColor.getShade100(context));
        inputField.setHintTextColor(inputPlaceholder);

        sendButton.setBackgroundTintList(ColorStates.createSolidColors(card2Background));
        sendButton.setIconTint(fillColor);
    }

    @Override
    public void bind(@NonNull PickerPayload payload, long timestamp) {
        Context context = itemView.getContext();
        message = payload;
        this.timestamp = timestamp;
        List<PickerPayload.PickerChoice> choices = payload.getChoices();

        adapter = new PickerAdapter(choices, this);
        picker.setAdapter(adapter);

        // The stored excerpt is restored before any choice is selected. When it is non-null, the
        // watcher finds the text unchanged and sends no edit.
        inputField.setText(message.getExcerpt());

        // A single choice is selected straight away, which skips the picker step. With several
        // choices, only the first one marked selected is restored. If none is marked, the row
        // stays in PICK with the picker showing.
        if (choices.size() == 1) {
            onItemSelected(context, choices.get(0));
        } else {
            for (PickerPayload.PickerChoice choice : choices) {
                if (choice.isSelected()) {
                    onItemSelected(context, choice);
                    break;
                }
            }
        }
    }

    @Override
    public void onItemSelected(@NonNull Context context, @NonNull PickerPayload.PickerChoice choice) {
        // The choice is saved and pushed to the controller before the state is matched, so it is
        // stored even when its label fits neither contact method.
        message.select(choice);
        ChatController.getInstance().editMessageContent(timestamp, message, false);

        // Choices are matched by label. A label that fits neither email nor phone leaves the
        // previous state as it was, but configureInput still runs and shows the panel.
        if (ChatSettings.Contact.EMAIL.getLabel().equals(choice.getLabel())) {
            state = AskState.ASK_EMAIL;
        } else if (ChatSettings.Contact.PHONE.getLabel().equals(choice.getLabel())) {
            state = AskState.ASK_PHONE;
        }

        configureInput();
    }

    private void bindListeners() {
        backButton.setOnClickListener(new TwoWayClickListener(this, 0));
        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Nothing to do
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Nothing to do
            }

            @Override
            public void afterTextChanged(Editable s) {
                String oldText = message.getExcerpt();
                String newText = s.toString();
                // Only real changes are dispatched. For example, bind restoring the same excerpt
                // sends no edit, while clearing the field from "a@b" to "" stores and sends the
                // empty excerpt.
                if (!newText.equals(oldText)) {
                    message.setExcerpt(newText);
                    ChatController.getInstance().editMessageContent(timestamp, message, false);
                }
            }
        });
        inputField.setOnEditorActionListener(new EditorActionListener(this, 1));
        sendButton.setOnClickListener(new TwoWayClickListener(this, 1));
    }

    private void configureInput() {
        IdentityStatus ask;
        String text = null;
        String fieldText = null;
        int inputType = InputType.TYPE_CLASS_TEXT;
        Context context = itemView.getContext();

        // The picker area is hidden before the input panel is shown, so only one of the two is
        // visible at a time.
        content2.setVisibility(View.GONE);

        switch (state) {
            case ASK_EMAIL:
                ask = IdentityStatus.EMAIL;
                text = LocalizedStrings.getIdentityAskEmailText(context);
                fieldText = LocalizedStrings.getIdentityAskFieldEmailText(context);
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                break;

            case ASK_PHONE:
                ask = IdentityStatus.PHONE;
                text = LocalizedStrings.getIdentityAskPhoneText(context);
                fieldText = LocalizedStrings.getIdentityAskPhoneFieldText(context);
                inputType = InputType.TYPE_CLASS_PHONE;
                break;

            // In PICK the question and hint are set to null with a plain text keyboard, yet the
            // panel is still made visible and UNDECIDED is reported.
            case PICK:
            default:
                ask = IdentityStatus.UNDECIDED;
                break;
        }

        questionText.setText(text);
        inputField.setHint(fieldText);
        inputField.setInputType(inputType);

        contentContainer2.setVisibility(View.VISIBLE);

        focusInput();

        ChatController.getInstance().notifyChannelStatus(ask);
    }

    @Override
    public void focusInput() {
        // If the field already has focus, the keyboard is shown at once. Otherwise a focus
        // listener is installed, and it shows the keyboard when focus arrives.
        if (inputField.isFocused()) {
            KeyUtils.showKeyboard(inputField);
        } else {
            inputField.setOnFocusChangeListener(new FocusChangeListener(this, 1));
            inputField.requestFocus();
        }
    }

    static void onSendButtonClick(IdentityViewHolder holder, View sourceView) {
        holder.onSendClick(sourceView);
    }

    private void onSendClick(View sourceView) {
        submitInput();
    }

    private void submitInput() {
        Editable text = inputField.getText();

        // A null Editable ends the submit without doing anything.
        if (text == null){
            return;
        }

        String input = text.toString();

        switch (state) {
            case ASK_EMAIL:
                // Invalid input is ignored: nothing is sent, the state stays the same and the
                // field keeps its text.
                if (TextUtils2.isValidEmail(input)) {
                    ChatController.getInstance().dispatchRefreshed();
                    ChatController.getInstance().setUserEmail(input, null);
                }
                break;

            case ASK_PHONE:
                if (TextUtils2.isValidPhone(input)) {
                    ChatController.getInstance().dispatchRefreshed();
                    ChatController.getInstance().setUserPhone(input);
                }
                break;

            // In PICK, the send button and the IME send action do nothing.
            case PICK:
            default:
                break;
        }
    }

    static void onBackButtonClick(IdentityViewHolder holder, View sourceView) {
        holder.onBackClick(sourceView);
    }

    private void onBackClick(View sourceView) {
        resetToPick();
    }

    private void resetToPick() {
        // Passing null clears the selection, and the cleared selection is persisted so that a row
        // bound later comes back in PICK.
        message.select(null);
        ChatController.getInstance().editMessageContent(timestamp, message, false);

        state = AskState.PICK;
        contentContainer2.setVisibility(View.GONE);
        content2.setVisibility(View.VISIBLE);
        adapter.refresh();

        // The state is already PICK when the field is cleared. The watcher therefore stores an
        // empty excerpt if one was typed.
        inputField.setText("");

        ChatController.getInstance().notifyChannelStatus(IdentityStatus.UNDECIDED);
    }

    static void onInputFocusChanged(IdentityViewHolder holder, View sourceView, boolean hasFocus) {
        holder.onFocusChanged(sourceView, hasFocus);
    }

    private void onFocusChanged(View sourceView, boolean hasFocus) {
        if (hasFocus) {
            // The focus listener removes itself on the first gain of focus, so later refocusing
            // does not reopen the keyboard through this path.
            inputField.setOnFocusChangeListener(null);
            KeyUtils.showKeyboard(inputField);
        }
    }

    static boolean onEditorAction(IdentityViewHolder holder, TextView sourceView, int actionId, KeyEvent event) {
        return holder.handleEditorAction(sourceView, actionId, event);
    }

    private boolean handleEditorAction(TextView sourceView, int actionId, KeyEvent event) {
        // Only the IME send action is consumed. Any other action returns false so the editor
        // handles it as usual.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            submitInput();
            return true;
        }

        return false;
    }

    public void setAskType(@NonNull ChatSettings.Contact contactMethod) {
        message.selectContactMethod(contactMethod);
        ChatController.getInstance().editMessageContent(timestamp, message, false);

        // The old state is kept so the field is cleared only when the method really changes.
        // Switching from email to phone clears the text, while asking for email twice keeps it.
        // Contact methods other than EMAIL and PHONE leave the state unchanged.
        AskState oldState = state;

        switch (contactMethod) {
            case EMAIL:
                state = AskState.ASK_EMAIL;
                break;

            case PHONE:
                state = AskState.ASK_PHONE;
                break;

            default:
                break;
        }

        if (oldState != state) {
            inputField.setText("");
        }

        configureInput();
    }

    public enum AskState {
        PICK, ASK_EMAIL, ASK_PHONE
    }

}
