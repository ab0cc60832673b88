/*
 * Message row for a text-field prompt: the card shows the question, and an input with a send
 * button takes the answer. While the payload has no value, each edit that differs from the stored
 * excerpt is saved as the excerpt and sent through ChatController.editMessageContent. Submitting
 * by button or by the keyboard's send action stores the text with setValue2, dispatches a refresh,
 * rebinds and updates the message. With a value present, the field shows it disabled and bold,
 * with a check icon and no send button.
 */
package im.crisp.client.internal.chatview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import im.crisp.client.R;
import im.crisp.client.internal.bus.ChatController;
import im.crisp.client.internal.content.FieldPayload;
import im.crisp.client.internal.session.ThemeUtils.ThemeColor;
import im.crisp.client.internal.session.ViewTintUtils;
import im.crisp.client.internal.utils.ColorStates;
import im.crisp.client.internal.utils.DisplayUtils;
import im.crisp.client.internal.utils.KeyUtils;

final class FieldViewHolder extends MessageRowViewHolder {

  /**
   * End padding of an editable field, 44dp in pixels; computed by the first holder and shared.
   */
  private static int wideInset;
  /**
   * End padding of a locked field, 14dp in pixels.
   */
  private static int narrowInset;

  private final MaterialCardView card;
  private final TextView messageText;
  private final TextInputLayout inputLayout;
  private final TextInputEditText inputText;
  private final MaterialButton sendButton;
  /**
   * Reverse theme color set by setStatusTexts and used as both text and link color when bind
   * renders the prompt.
   */
  @ColorInt
  private int cardColor;

  /**
   * Payload of the current row. The watcher, sendText and submitText all read or change it, so
   * bind must set it before any of them run.
   */
  private FieldPayload model;
  private long messageId;

  private final TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence value, int start, int before, int count) {
    }

    @Override
    public void onTextChanged(CharSequence value, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable value) {
      // Edits equal to the stored excerpt are skipped, so putting the excerpt back into the field
      // during a rebind with the watcher still attached does not resend it.
      final String excerpt = model.getExcerpt();
      final String newValue = value.toString();
      if (!newValue.equals(excerpt)) {
        sendText(newValue);
      }
    }
  };

  public FieldViewHolder(@NonNull View itemView) {
    super(itemView);

    // If either inset is still 0, they have not been converted yet; both are filled together from
    // this holder's context.
    if (wideInset == 0 || narrowInset == 0) {
      final Context context = itemView.getContext();
      wideInset = DisplayUtils.toPx(context, 44);
      narrowInset = DisplayUtils.toPx(context, 14);
    }

    card = itemView.findViewById(R.id.crisp_sdk_text_card);
    messageText = itemView.findViewById(R.id.crisp_sdk_text_message);
    inputLayout = itemView.findViewById(R.id.crisp_sdk_input_layout);
    inputText = itemView.findViewById(R.id.crisp_sdk_input_edittext);
    sendButton = itemView.findViewById(R.id.crisp_sdk_input_button);

    setStatusTexts(itemView.getContext());
  }

  @Override
  public void setStatusTexts(@NonNull Context context) {
    super.setStatusTexts(context);

    ThemeColor themeColor = ThemeColor.getThemeColor();
    final int regularColor = themeColor.getRegular(context);
    final int shade100 = themeColor.getShade100(context);
    final int foregroundColor = themeColor.getReverse(context);
    cardColor = foregroundColor;

    final int inputColor = context.getResources().getColor(R.color.crisp_sdk_textfield_placeholder);

    card.setCardBackgroundColor(regularColor);
    messageText.setTextColor(foregroundColor);
    messageText.setLinkTextColor(foregroundColor);
    ViewTintUtils.tint(inputLayout, regularColor);
    ViewTintUtils.tint(inputText, regularColor);
    inputText.setHighlightColor(shade100);
    inputText.setHintTextColor(inputColor);
    sendButton.setBackgroundTintList(ColorStates.createSolidColors(regularColor));
    sendButton.setIconTint(ColorStates.createSolidColors(foregroundColor));
  }

  @Override
  public void focusInput() {
    // A field that already has focus gets no focus-change event, so the keyboard is shown
    // directly.
    if (inputText.isFocused()) {
      KeyUtils.showKeyboard(inputText);
    } else {
      // Otherwise, a focus listener is installed and focus is requested, so that the keyboard can
      // open once focus actually arrives.
      inputText.setOnFocusChangeListener(new FocusChangeListener(this, 0));
      inputText.requestFocus();
    }
  }

  public void bind(@NonNull FieldPayload content, long messageId) {
    this.model = content;
    this.messageId = messageId;

    renderText(card, cardColor, cardColor, messageText, model.getText());

    inputText.setHint(model.getExplain());

    final String modelValue = model.getValue();
    final String modelExcerpt = model.getExcerpt();
    // A value takes precedence over the excerpt. For example, value null with excerpt "abc" shows
    // "abc" editable, while value "x" shows "x" locked.
    inputText.setText(modelValue != null ? modelValue : modelExcerpt);

    // The input stays editable only until the payload carries a value.
    final boolean isEnabled = modelValue == null;
    updateStartIcon(isEnabled);
    setInputEnabled(isEnabled);
  }

  private void updateStartIcon(boolean isEnabled) {
    final Context context = itemView.getContext();
    final Resources res = context.getResources();
    final int inset;
    final Drawable startIcon;
    final int typeface;
    // Editable: no start icon, wide end inset, normal weight. Locked: check icon, narrow end
    // inset, bold text.
    if (isEnabled) {
      inset = wideInset;
      startIcon = null;
      typeface = Typeface.NORMAL;
    } else {
      inset = narrowInset;
      startIcon = ResourcesCompat.getDrawable(
          res,
          R.drawable.crisp_sdk_textfield_starticon_check,
          null
      );
      typeface = Typeface.BOLD;
    }

    inputLayout.setStartIconDrawable(startIcon);

    // The inset goes on the end side: the left padding in right-to-left layouts, the right padding
    // otherwise.
    final boolean isRtl = DisplayUtils.isRtl(context);
    inputText.setPadding(
        isRtl ? inset : inputText.getPaddingLeft(),
        inputText.getPaddingTop(),
        isRtl ? inputText.getPaddingRight() : inset,
        inputText.getPaddingBottom()
    );
    // Keeps the current typeface family and changes only its style.
    inputText.setTypeface(inputText.getTypeface(), typeface);

    // GONE also frees the button's space in a locked row.
    sendButton.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
  }

  static boolean onEditorActionStatic(FieldViewHolder holder, TextView v, int actionId, KeyEvent event) {
    return holder.onEditorActionSend(v, actionId, event);
  }

  private boolean onEditorActionSend(TextView v, int actionId, KeyEvent event) {
    // Only the send action submits and is reported as handled; other actions return false, so
    // their default behavior still applies.
    if (actionId == EditorInfo.IME_ACTION_SEND) {
      submitText();
      return true;
    }

    return false;
  }

  private void setInputEnabled(boolean isEnabled) {
    inputText.setEnabled(isEnabled);
    // The watcher is attached only while the field is editable, so text set on a locked field is
    // never sent as an edit.
    if (isEnabled) {
      inputText.addTextChangedListener(textWatcher);
    } else {
      inputText.removeTextChangedListener(textWatcher);
    }

    // Both submit paths are cleared when locked, so a locked field cannot submit again.
    inputText.setOnEditorActionListener(isEnabled ? new EditorActionListener(this, 0) : null);
    sendButton.setEnabled(isEnabled);
    sendButton.setOnClickListener(isEnabled ? new SwitchClickListener(this, 1) : null);
  }

  static void onSendClickStatic(FieldViewHolder holder, View v) {
    holder.onSendClick(v);
  }

  private void onSendClick(View v) {
    submitText();
  }

  static void onFocusChangeStatic(FieldViewHolder holder, @NonNull View v, boolean hasFocus) {
    holder.onFocusChanged(v, hasFocus);
  }

  /**
   * On the first gain of focus the listener removes itself and opens the keyboard; a loss of focus
   * changes nothing.
   */
  private void onFocusChanged(@NonNull View v, boolean hasFocus) {
    if (hasFocus) {
      inputText.setOnFocusChangeListener(null);
      KeyUtils.showKeyboard(inputText);
    }
  }

  private void sendText(@NonNull String value) {
    // Each differing edit updates the model's excerpt and passes the whole edited content for
    // messageId to ChatController.
    model.setExcerpt(value);
    ChatController.getInstance().editMessageContent(messageId, this.model, false);
  }

  private void submitText() {
    Editable value = inputText.getText();
    String result = value != null ? value.toString() : null;
    // Null or empty text is ignored: nothing is stored or sent, and the field stays as it is.
    if (result != null && !result.isEmpty()) {
      // bind decides the enabled state from model.getValue(), so rebinding after setValue2 updates
      // the text, icon and send button from the changed model before updateMessageContent runs.
      model.setValue2(result);
      ChatController.getInstance().dispatchRefreshed();
      bind(model, messageId);
      ChatController.getInstance().updateMessageContent(messageId, model);
    }
  }
}
