/*
 * Picker row that asks for feedback. Its main and prompt texts come from localized strings, and
 * its choices are shown through a PickerAdapter with this holder as listener. Picking the rate
 * choice starts rating through ChatController, picking the ignore choice ignores feedback, and
 * every pick refreshes the adapter.
 */
package im.crisp.client.internal.chatview;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import im.crisp.client.internal.bus.ChatController;
import im.crisp.client.internal.content.PickerPayload;
import im.crisp.client.internal.content.PickerPayload.PickerChoice;
import im.crisp.client.internal.data.WidgetState.IntentState.FeedbackStatus;
import im.crisp.client.internal.session.ThemeUtils.LocalizedStrings;

import java.util.List;

final class FeedbackViewHolder extends BaseMessageViewHolder {
  public FeedbackViewHolder(@NonNull View itemView) {
    super(itemView);

    setStatusTexts(itemView.getContext());
  }

  @Override
  public void setStatusTexts(@NonNull Context context) {
    super.setStatusTexts(context);

    // Both texts are localized and use the same color for body and links.
    renderText(card, textColor, textColor, textMain, LocalizedStrings.getFeedbackMainText(context));
    renderText(card, textColor, textColor, textAsk, LocalizedStrings.getFeedbackAskText(context));
  }

  @Override
  public void bind(@NonNull PickerPayload content, long messageId) {
    List<PickerChoice> choices = content.getChoices();
    // A fresh PickerAdapter on each bind, with this holder receiving its selections.
    adapter = new PickerAdapter(choices, this);
    picker.setAdapter(adapter);
  }

  @Override
  public void onItemSelected(@NonNull Context context, @NonNull PickerChoice choice) {
    String choiceValue = choice.getValue();
    // Choices are matched by value against the RATE and IGNORE pick values. Any other value makes
    // no controller call but still refreshes the picker.
    if (FeedbackStatus.getPickValue(FeedbackStatus.RATE).equals(choiceValue)) {
      ChatController.getInstance().startRating();
    } else if (FeedbackStatus.getPickValue(FeedbackStatus.IGNORE).equals(choiceValue)) {
      ChatController.getInstance().ignoreFeedback();
    }
    adapter.refresh();
  }
}
