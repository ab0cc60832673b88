/*
 * Shows a game invitation as a picker of choices and turns the user's pick into a chat action. Its
 * texts depend only on the context, so they are rendered once in the constructor through the
 * shared markdown renderer. bind replaces the picker's adapter for each payload. A pick is
 * compared against the pick values of two game statuses: one starts the game, the other declines
 * it. The list is refreshed afterwards in every case.
 */
package im.crisp.client.internal.chatview;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import im.crisp.client.internal.content.PickerPayload;
import im.crisp.client.internal.bus.ChatController;
import im.crisp.client.internal.data.WidgetState.IntentState;
import im.crisp.client.internal.session.ThemeUtils.LocalizedStrings;

import java.util.List;

final class GameInviteViewHolder extends BaseMessageViewHolder {

    public GameInviteViewHolder(@NonNull View itemView) {
        super(itemView);
        // Nothing here depends on the payload, so the texts are not rendered again on each bind.
        setStatusTexts(itemView.getContext());
    }

    @Override
    public void setStatusTexts(@NonNull Context context) {
        super.setStatusTexts(context);

        renderText(card, textColor, textColor, textMain, LocalizedStrings.getGameMainText(context));
        renderText(card, textColor, textColor, textAsk, LocalizedStrings.getGameAskText(context));
    }

    @Override
    public void bind(@NonNull PickerPayload content, long timestamp) {
        List<PickerPayload.PickerChoice> choices = content.getChoices();

        // A new adapter is built on every bind, so a recycled row never keeps the previous
        // payload's choices.
        adapter = new PickerAdapter(choices, this);
        picker.setAdapter(adapter);
    }

    @Override
    public void onItemSelected(@NonNull Context context, @NonNull PickerPayload.PickerChoice choice) {
        String value = choice.getValue();
        // The comparison is made from the status constant's side, so a null choice value matches
        // neither status and no exception is thrown.
        if (IntentState.GameStatus.getPickValue(IntentState.GameStatus.POSSIBLE).equals(value)) {
            ChatController.getInstance().dispatchStarted();
        } else if (IntentState.GameStatus.getPickValue(IntentState.GameStatus.ALREADY_PLAYED_OR_DECLINED)
                .equals(value)) {
            ChatController.getInstance().declineGame();
        }
        // The refresh runs for every pick, including values that matched neither status and
        // triggered no action.
        adapter.refresh();
    }

}
