/*
 * Shows a text bubble plus an optional link preview. setAligned sets the gravity and bubble colors
 * for the sender's side, and stores the text color that bindText later passes to renderText. So
 * setAligned must run before bindText for the text to get its side's color. bind(LinkPreview)
 * separately shows, hides and wires the preview title button, the image card and the play icon,
 * and both click paths open the preview.
 */
package im.crisp.client.internal.chatview;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import im.crisp.client.R;
import im.crisp.client.internal.model.LinkPreview;
import im.crisp.client.internal.session.ThemeUtils.ThemeColor;

final class TextMessageHolder extends MessageRowViewHolder {
    /**
     * Zero until setAligned runs applyBubbleColors.
     */
    private int textColor;

    private final CardView card;
    private final MaterialTextView text;
    private final CardView previewCard;
    private final AppCompatImageView previewImage;
    private final AppCompatImageView playIcon;
    private final MaterialButton previewTitle;

    public TextMessageHolder(@NonNull View itemView) {
        super(itemView);

        this.card = itemView.findViewById(R.id.crisp_sdk_message_text_card);
        this.text = itemView.findViewById(R.id.crisp_sdk_message_text_text);

        this.previewCard = itemView.findViewById(R.id.crisp_sdk_message_text_preview);
        this.previewImage = itemView.findViewById(R.id.crisp_sdk_message_text_preview_img);
        this.playIcon = itemView.findViewById(R.id.crisp_sdk_message_text_preview_play);
        this.previewTitle = itemView.findViewById(R.id.crisp_sdk_message_text_preview_title);
    }

    @Override
    public void setAligned(boolean mine) {
        super.setAligned(mine);

        // Own messages sit at the end side, others at the start.
        int gravity = mine ? Gravity.END : Gravity.START;
        ((LinearLayoutCompat) content).setGravity(gravity);

        applyBubbleColors(itemView.getContext(), mine);
    }

    private void applyBubbleColors(@NonNull Context context, boolean mine) {
        // Calls the base setStatusTexts directly, so the base status texts are refreshed on each
        // alignment change.
        super.setStatusTexts(context);

        ThemeColor colorRes = ThemeColor.getThemeColor();
        @ColorInt int bubbleBgColor = colorRes.getRegular(context);
        @ColorInt int bubbleTextColor = colorRes.getReverse(context);
        Resources resources = context.getResources();
        @ColorInt
        int bubbleBgColorMine =
                resources.getColor(R.color.crisp_sdk_chat_bubble_mine_background);
        @ColorInt
        int bubbleTextColorMine =
                resources.getColor(R.color.crisp_sdk_chat_bubble_mine_foreground);

        // Determine colors
        bubbleBgColor = mine ? bubbleBgColorMine : bubbleBgColor;
        bubbleTextColor = mine ? bubbleTextColorMine : bubbleTextColor;
        this.textColor = bubbleTextColor;

        // Card
        card.setCardBackgroundColor(bubbleBgColor);

        // Text
        text.setTextColor(bubbleTextColor);

        // Link
        text.setLinkTextColor(bubbleTextColor);
    }

    public void bindText(@NonNull String content) {
        super.renderText(card, this.textColor, textColor, text, content);
    }

    public void bind(@Nullable LinkPreview preview) {
        RequestManager glide = Glide.with(itemView);
        // A null preview hides the title and the card, drops their listeners and clears the image,
        // so a recycled row never shows an earlier message's preview.
        if (preview == null) {
            previewTitle.setOnClickListener(null);
            previewTitle.setVisibility(View.GONE);
            previewTitle.setText(null);

            previewCard.setOnClickListener(null);
            previewCard.setVisibility(View.GONE);

            glide.clear(itemView);
            previewImage.setImageDrawable(null);
            playIcon.setVisibility(View.GONE);
        } else {
            Context context = itemView.getContext();
            boolean isVideo = preview.isVideoHost();
            // Video previews show no title; the play icon appears over the image instead, when
            // there is an image.
            if (isVideo) {
                previewTitle.setOnClickListener(null);
                previewTitle.setVisibility(View.GONE);
                previewTitle.setText(null);
            } else {
                previewTitle.setText(preview.getTitle());
                previewTitle.setOnClickListener(new ContextClickListener(preview, context, 1));
                previewTitle.setVisibility(View.VISIBLE);
            }

            // Cases: a video with an image shows the card plus the play icon. A non-video with an
            // image shows the title and the card. With no image, only the title is shown for
            // non-video, and nothing for video.
            if (preview.hasPreview()) {
                // Clears any Glide request tied to itemView before starting the new load into
                // previewImage.
                glide.clear(itemView);
                glide.load(preview.getImageUrl().toString())
                        .into(previewImage);
                playIcon.setVisibility(isVideo ? View.VISIBLE : View.GONE);

                previewCard.setOnClickListener(new ContextClickListener(preview, context, 0));
                previewCard.setVisibility(View.VISIBLE);
            } else {
                glide.clear(itemView);
                previewImage.setImageDrawable(null);
                playIcon.setVisibility(View.GONE);

                previewCard.setOnClickListener(null);
                previewCard.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both static click entry points end in preview.open with the given context, so title and card
     * taps behave the same.
     */
    static void onTextClick(LinkPreview preview, Context context, View view) {
        handleTextClick(preview, context, view);
    }

    static void onPreviewClick(LinkPreview preview, Context context, View view) {
        handlePreviewClick(preview, context, view);
    }

    private static void handleTextClick(LinkPreview preview, Context context, View view) {
        preview.open(context);
    }

    private static void handlePreviewClick(LinkPreview preview, Context context, View view) {
        preview.open(context);
    }
}
