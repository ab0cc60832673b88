/*
 * Shows one channel as an icon button in the chat header. The constructor tints the icon with the
 * theme colour while the button is pressed, focused or hovered, and with a fixed default
 * otherwise. bind sets the icon, a localized label used as both tooltip and content description,
 * and a click action that opens the channel and then tells the chat controller to detach.
 */
package im.crisp.client.internal.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.TooltipCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import im.crisp.client.R;
import im.crisp.client.internal.bus.ChatController;
import im.crisp.client.internal.model.ChannelSettings.ChannelInfo;
import im.crisp.client.internal.session.ThemeUtils;

final class ChannelViewHolder extends RecyclerView.ViewHolder {

    private final MaterialButton button;

    public ChannelViewHolder(@NonNull final View itemView) {
        super(itemView);
        // The row layout's root view is the button itself, so the item view is cast directly.
        this.button = (MaterialButton) itemView;
        applyIconTint(itemView.getContext());
    }

    private void applyIconTint(@NonNull final Context context) {
        final int themeColor = ThemeUtils.ThemeColor.getThemeColor().getRegular(context);
        final int defaultColor = context.getResources().getColor(R.color.crisp_sdk_chat_header_ongoing_channel_icon_default);

        // ColorStateList takes the first state set that matches, so the empty set must stay last
        // as the fallback; placed earlier, it would match every state and hide the theme colour.
        final int[][] buttonStates = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_focused},
                new int[]{android.R.attr.state_hovered},
                new int[]{}
        };
        final int[] iconColors = new int[]{
                themeColor,
                themeColor,
                themeColor,
                defaultColor
        };

        this.button.setIconTint(new ColorStateList(buttonStates, iconColors));
    }

    public void bind(@NonNull final ChannelInfo channel) {
        final Context context = itemView.getContext();
        final int iconRes = channel.getIconRes(context);
        // A zero resource means no icon is known, and the button keeps whatever icon it already
        // had.
        if (iconRes != 0) {
            this.button.setIconResource(iconRes);
        }
        final String label = ThemeUtils.LocalizedStrings.getOngoingChannelContinueText(context, channel.getLabel(context));
        TooltipCompat.setTooltipText(this.button, label);
        this.button.setContentDescription(label);

        // Rebinding replaces the earlier listener, so a click always acts on the channel bound
        // last.
        this.button.setOnClickListener(v -> ChannelViewHolder.handleClick(channel, context, v));
    }

    private static void handleClick(@NonNull final ChannelInfo channel,
                                    @NonNull final Context context,
                                    @NonNull final View v) {
        channel.open(context);
        ChatController.getInstance().dispatchDetached();
    }

}
