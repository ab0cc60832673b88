/*
 * Notification ask card. It fills its main and ask texts from string resources when constructed
 * and shows the payload's choices through a new PickerAdapter on each bind. On selection, "ok"
 * dispatches an update and "nothanks" dismisses the request.
 */
package im.crisp.client.internal.chatview;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import im.crisp.client.R;
import im.crisp.client.internal.content.PickerPayload;
import im.crisp.client.internal.bus.ChatController;

import java.util.List;

final class NotificationViewHolder extends BaseMessageViewHolder {
  public NotificationViewHolder(@NonNull View itemView) {
    super(itemView);
    setStatusTexts(itemView.getContext());
  }

  @Override
  public void setStatusTexts(@NonNull Context context) {
    super.setStatusTexts(context);

    renderText(card, textColor, textColor, textMain,
        context.getString(R.string.crisp_sdk_chat_chat_message_text_notification_main));
    renderText(card, textColor, textColor, textAsk,
          context.getString(R.string.crisp_sdk_chat_chat_message_text_notification_ask));
  }

  @Override
  public void bind(@NonNull PickerPayload payload, long fingerprint) {
    final List<PickerPayload.PickerChoice> choices = payload.getChoices();
    this.adapter = new PickerAdapter(choices, this);
    picker.setAdapter(adapter);
  }

  @Override
  public void onItemSelected(@NonNull Context context, @NonNull PickerPayload.PickerChoice choice) {
    final String choiceValue = choice.getValue();
    // Other values trigger no action, but the adapter is refreshed in every case.
    if ("ok".equals(choiceValue)) {
      ChatController.getInstance().dispatchUpdated();
    } else if ("nothanks".equals(choiceValue)) {
      ChatController.getInstance().dismissNotificationRequest();
    }
    adapter.refresh();
  }
}
