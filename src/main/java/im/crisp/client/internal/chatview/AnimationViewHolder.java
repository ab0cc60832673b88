/*
 * Shows an animation message in a chat row by loading its URL into one image view with Glide, or
 * by emptying that view when there is nothing to load. bind picks between the two paths, and
 * loadImage always clears first, so a recycled row never shows the previous row's animation while
 * the new one loads.
 */
package im.crisp.client.internal.chatview;

import com.bumptech.glide.RequestManager;

import com.bumptech.glide.Glide;


import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;


import im.crisp.client.R;
import im.crisp.client.internal.content.AnimationPayload;

import java.net.URL;
import java.util.Objects;

final class AnimationViewHolder extends MessageRowViewHolder {

    private final AppCompatImageView imageView;
    private AnimationPayload message;

    public AnimationViewHolder(@NonNull final View itemView) {
        super(itemView);
        this.imageView = itemView.findViewById(R.id.crisp_sdk_image_message);
        this.setStatusTexts(itemView.getContext());
    }

    /**
     * A null payload and a payload without a URL are treated alike: the view is cleared and no
     * request is made.
     */
    public void bind(@Nullable final AnimationPayload payload) {
        final RequestManager requestManager = Glide.with(this.itemView);
        if (payload != null && payload.getUrl() != null) {
            this.loadImage(payload, requestManager);
        } else {
            this.clearImage(requestManager);
        }
    }

    private void loadImage(@NonNull final AnimationPayload payload,
                           @NonNull final RequestManager requestManager) {
        // Cancels any earlier request on this view before the new one starts.
        this.clearImage(requestManager);
        this.message = payload;
        URL url = this.message.getUrl();
        // Cannot fail when reached through bind, which has already checked the URL.
        Objects.requireNonNull(url);

        requestManager
                .load(url.toExternalForm())
                .centerCrop()
                .into(this.imageView);
    }

    private void clearImage(@NonNull final RequestManager requestManager) {
        requestManager.clear(this.imageView);
        this.message = null;
        this.imageView.setImageBitmap(null);
    }

}
