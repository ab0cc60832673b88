/*
 * Renders a chat row for a shared file: the file name sits in a colored card next to a download
 * button, and tapping the button opens the bound payload. Colors depend on which side the message
 * belongs to, so they are reapplied every time setAligned runs rather than once at construction.
 * bind only sets the name and installs a fresh click listener that carries the payload. The
 * listener's click reaches the static onDownloadClick, which passes the payload and the row's
 * context to the payload's own open method.
 */
package im.crisp.client.internal.chatview;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import im.crisp.client.R;
import im.crisp.client.internal.content.FilePayload;
import im.crisp.client.internal.utils.ColorStates;
import im.crisp.client.internal.session.ThemeUtils.ThemeColor;

final class FileViewHolder extends MessageRowViewHolder {
    private final MaterialCardView contentCard;
    private final AppCompatTextView text;
    private final MaterialButton downloadButton;

    public FileViewHolder(@NonNull View itemView) {
        super(itemView);

        contentCard = itemView.findViewById(R.id.crisp_sdk_message_content);
        text = itemView.findViewById(R.id.crisp_sdk_text_message);
        downloadButton = itemView.findViewById(R.id.crisp_sdk_download_message);
    }

    @Override
    public void setAligned(boolean isFromUser) {
        super.setAligned(isFromUser);

        // applyColors also calls setStatusTexts first, so every alignment change resets the read
        // and error labels as well as the colors.
        applyColors(itemView.getContext(), isFromUser);
    }

    private void applyColors(@NonNull Context context, boolean isFromUser) {
        setStatusTexts(context);

        ThemeColor color = ThemeColor.getThemeColor();
        int contentCardBackgroundColor = color.getRegular(context);
        int downloadButtonBackgroundColor = color.getShade900(context);
        int downloadButtonForegroundColor = color.getReverse(context);
        Resources resources = context.getResources();

        int cardBackgroundColor, buttonBackgroundColor, buttonForegroundColor;
        // The user's own bubble takes the fixed mine background, and its button takes the theme's
        // regular color. Other bubbles take the regular color for the card and the darker shade900
        // for the button. Either way the button differs from the card it sits on.
        if (isFromUser) {
            cardBackgroundColor = resources.getColor(R.color.crisp_sdk_chat_bubble_mine_background);
            buttonBackgroundColor = contentCardBackgroundColor;
            buttonForegroundColor = resources.getColor(R.color.crisp_sdk_chat_bubble_mine_foreground);
        } else {
            cardBackgroundColor = contentCardBackgroundColor;
            buttonBackgroundColor = downloadButtonBackgroundColor;
            buttonForegroundColor = downloadButtonForegroundColor;
        }

        contentCard.setCardBackgroundColor(cardBackgroundColor);
        downloadButton.setBackgroundColor(buttonBackgroundColor);
        // The icon tint always uses the theme's reverse color on both sides, while the name text
        // and its links use the side-dependent foreground chosen above.
        downloadButton.setIconTint(ColorStates.createSolidColors(downloadButtonForegroundColor));
        text.setTextColor(buttonForegroundColor);
        text.setLinkTextColor(buttonForegroundColor);
    }

    public void bind(@NonNull FilePayload message) {
        text.setText(message.getName());
        // A new listener is installed on every bind, so a recycled row opens the file it now shows
        // and not the one it showed before.
        downloadButton.setOnClickListener(new MultiClickListener(this, 0, message));
    }

    static void onDownloadClick(FileViewHolder holder, FilePayload message, View sourceView) {
        // Static entry point that takes the holder explicitly and forwards to its private instance
        // method.
        holder.downloadFile(message, sourceView);
    }

    private void downloadFile(FilePayload message, View sourceView) {
        message.open(itemView.getContext());
    }

}
