package im.crisp.client.internal.smiley;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import im.crisp.client.R;
import im.crisp.client.internal.bus.ChatController;
import im.crisp.client.internal.smiley2.ChatStatusEvent;
import im.crisp.client.internal.session.ThemeUtils;
import im.crisp.client.internal.utils.ColorStates;

/**
 * Holds one smiley button per row. The button is found once here so that rebinding a recycled row
 * only swaps its icon and click handler.
 */
final class SmileyViewHolder extends RecyclerView.ViewHolder {

    private final MaterialButton smileyButton;

    /**
     * Constructor method for SmileyViewHolder.
     *
     * @param itemView The view for the item.
     */
    public SmileyViewHolder(@NonNull final View itemView) {
        super(itemView);
        smileyButton = itemView.findViewById(R.id.crisp_sdk_smiley_img);

        // Apply theme color
        smileyButton.setRippleColor(ColorStates.createStateColors(ThemeUtils.ThemeColor.getThemeColor().getRegular(itemView.getContext())));
    }

    /**
     * Method to bind data to the item view.
     *
     * @param chatStatusEvent The data to be bound to the item view.
     */
    public void bind(@NonNull final ChatStatusEvent chatStatusEvent) {
        // Set the icon resource id to the smiley button
        smileyButton.setIconResource(chatStatusEvent.getDrawableResId(itemView.getContext()));

        // Set a click listener to the smiley button
        smileyButton.setOnClickListener(view -> onSmileySelected(chatStatusEvent, view));
    }

    /**
     * Method to handle the selection of a smiley.
     *
     * @param chatStatusEvent The selected chat status event.
     * @param view The view that was clicked.
     */
    private static void onSmileySelected(@NonNull final ChatStatusEvent chatStatusEvent, View view) {
        // Send the selected chat status event
        ChatController.getInstance().dispatchViewEvent(chatStatusEvent);
    }

}
