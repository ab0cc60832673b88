package im.crisp.client.internal.chatview;

import Oooo0O0.OooOOOO_2;
import Oooo0O0.o0OoOo0_2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.OooO0O0_2;
import com.bumptech.glide.OooOo_2;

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
     * A null payload, or one without a URL, clears the image so a recycled row shows nothing
     * stale.
     */
    public void bind(@Nullable final AnimationPayload payload) {
        final OooOo_2 requestManager = OooO0O0_2.OooO0Oo(this.itemView);
        if (payload != null && payload.getUrl() != null) {
            this.loadImage(payload, requestManager);
        } else {
            this.clearImage(requestManager);
        }
    }

    private void loadImage(@NonNull final AnimationPayload payload,
                           @NonNull final OooOo_2 requestManager) {
        // Clears first, so the previous payload and bitmap are dropped before the new payload is
        // stored.
        this.clearImage(requestManager);
        this.message = payload;
        URL url = this.message.getUrl();
        // The URL is read again after bind checked it; this fails at once if it is now null.
        Objects.requireNonNull(url);

        ((com.bumptech.glide.OooOOO0) requestManager
                .OooO0o(url.toExternalForm())
                .OooOOOO(o0OoOo0_2.OooO0Oo, new OooOOOO_2()))
                .OooOo0o(this.imageView);
    }

    private void clearImage(@NonNull final OooOo_2 requestManager) {
        requestManager.OooO0OO(this.imageView);
        this.message = null;
        this.imageView.setImageBitmap(null);
    }

}
