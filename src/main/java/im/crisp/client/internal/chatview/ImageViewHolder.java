/*
 * Shows an image message: the file URL is loaded center-cropped into the row's image view, and a
 * tap on the content area sends the payload to the chat controller as a content event.
 */
package im.crisp.client.internal.chatview;


import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import im.crisp.client.R;
import im.crisp.client.internal.content.FilePayload;
import im.crisp.client.internal.bus.ChatController;

final class ImageViewHolder extends MessageRowViewHolder {
    private final AppCompatImageView image;

    public ImageViewHolder(@NonNull View itemView) {
        super(itemView);

        image = itemView.findViewById(R.id.crisp_sdk_image_message);

        setStatusTexts(itemView.getContext());
    }

    public void bind(@NonNull FilePayload file) {
        Glide.with(itemView)
                .load(file.getUrl().toString())
                .centerCrop()
                .into(image);

        // The listener is rebuilt on each bind, so a tap always refers to the file currently bound
        // to a recycled row.
        content.setOnClickListener(new SwitchClickListener(file, 2));
    }

    static void onImageClick(FilePayload message, View sourceView) {
        openImage(message, sourceView);
    }

    private static void openImage(FilePayload message, View sourceView) {
        ChatController.getInstance().dispatchContentEvent(message);
    }

}
