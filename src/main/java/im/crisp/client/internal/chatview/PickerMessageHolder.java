/*
 * Renders a picker message as a themed card that holds the prompt text and a nested list of choice
 * buttons. setStatusTexts, run from the constructor, paints the card, text and links with the
 * theme colors and stores the text color. bind passes that color to renderText, then builds a
 * fresh PickerAdapter for the payload and session.
 */
package im.crisp.client.internal.chatview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.content.PickerPayload;
import im.crisp.client.internal.session.ThemeUtils.ThemeColor;

final class PickerMessageHolder extends MessageRowViewHolder {
    @ColorInt private int textColor;

    private final CardView card;
    private final TextView text;
    private final RecyclerView choicesList;

    public PickerMessageHolder(@NonNull View itemView) {
        super(itemView);

        this.card = itemView.findViewById(R.id.crisp_sdk_picker_card);
        this.text = itemView.findViewById(R.id.crisp_sdk_picker_text);
        this.choicesList = itemView.findViewById(R.id.crisp_sdk_picker_choices);

        setStatusTexts(itemView.getContext());
    }

    @Override
    public void setStatusTexts(@NonNull Context context) {
        super.setStatusTexts(context);

        ThemeColor colorRes = ThemeColor.getThemeColor();
        @ColorInt int bubbleBgColor = colorRes.getRegular(context);
        @ColorInt int bubbleTextColor = colorRes.getReverse(context);
        // Kept so bind can pass it to renderText.
        this.textColor = bubbleTextColor;

        // Card
        card.setCardBackgroundColor(bubbleBgColor);

        // Text
        text.setTextColor(bubbleTextColor);

        // Link
        text.setLinkTextColor(bubbleTextColor);
    }

    public void bind(@NonNull PickerPayload picker, long sessionId) {
        // Add the text.
        super.renderText(card, this.textColor, textColor, text, picker.getText());
        // Add the buttons.
        PickerAdapter adapter = new PickerAdapter(picker, sessionId);
        choicesList.setAdapter(adapter);
    }
}
