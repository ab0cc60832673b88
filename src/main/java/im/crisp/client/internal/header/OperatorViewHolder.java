/*
 * Binds one circular avatar in the header, either for an operator or for the website itself. Each
 * bind cancels the earlier Glide request on the avatar target, shows its loading state and starts
 * a circle-cropped load of an avatar URL sized to a 44 dp icon. The operator path also labels the
 * view with the formatted nickname, while the website path adds a tooltip counting the extra
 * operators.
 */
package im.crisp.client.internal.header;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.RequestManager;

import com.bumptech.glide.Glide;


import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.TooltipCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import im.crisp.client.internal.avatar.AvatarImageTarget;
import im.crisp.client.internal.data.Operator;
import im.crisp.client.internal.error.WebsiteIdException;
import im.crisp.client.internal.http.NetworkUtils;
import im.crisp.client.internal.session.TextUtils2;
import im.crisp.client.internal.session.ThemeUtils;
import im.crisp.client.internal.utils.ColorStates;
import im.crisp.client.internal.utils.DisplayUtils;
import im.crisp.client.internal.utils.ImageUrls;

final class OperatorViewHolder extends RecyclerView.ViewHolder {

    private final AvatarImageTarget imageTarget;
    /**
     * Static, so the first holder computes the pixel size and every later one reuses it; 0 means
     * it has not been computed yet.
     */
    private static int iconSize;

    public OperatorViewHolder(@NonNull final View itemView) {
        super(itemView);
        final Context context = itemView.getContext();
        if (OperatorViewHolder.iconSize == 0) {
            OperatorViewHolder.iconSize = DisplayUtils.toPx(context, 44);
        }
        final ShapeableImageView icon = (ShapeableImageView) itemView;
        // The avatar's outline uses the theme's regular colour and is set once per holder.
        icon.setStrokeColor(ColorStates.createSolidColors(ThemeUtils.ThemeColor.getThemeColor().getRegular(context)));
        this.imageTarget = new AvatarImageTarget(icon);
    }

    public void bind(@NonNull final Operator info) {
        final String image = ImageUrls.getAvatarUrl(ImageUrls.AvatarType.OPERATOR, info.getUserId(), null, OperatorViewHolder.iconSize);

        final RequestManager requestManager = Glide.with(this.itemView);
        // Clearing before the new load stops a late result from the row's previous binding from
        // landing on this one.
        requestManager.clear(this.imageTarget);
        this.imageTarget.showLoading();
        final RequestBuilder<Drawable> request = requestManager
                .load(image)
                .circleCrop();
        request.into(this.imageTarget);

        final String name = TextUtils2.formatNickname(this.itemView.getContext(), info.getNickname());
        this.itemView.setContentDescription(name);
        TooltipCompat.setTooltipText(this.itemView, name);
    }

    public void bindWebsite(final int capacity) {
        String image;
        try {
            image = ImageUrls.getAvatarUrl(ImageUrls.AvatarType.WEBSITE, NetworkUtils.getWebsiteSlug(), null, OperatorViewHolder.iconSize);
        } catch (WebsiteIdException e) {
            image = null;
        }

        final RequestManager requestManager = Glide.with(this.itemView);
        requestManager.clear(this.imageTarget);
        this.imageTarget.showLoading();
        if (image != null) {
            final RequestBuilder<Drawable> request = requestManager
                    .load(image)
                    .circleCrop();
            request.into(this.imageTarget);
        }

        final Context context = this.itemView.getContext();
        // A count of zero or less leaves the description and tooltip untouched.
        if (capacity > 0) {
            final String tooltip = ThemeUtils.LocalizedStrings.getInitialAvatarWebsiteTooltip(context, capacity);
            this.itemView.setContentDescription(tooltip);
            TooltipCompat.setTooltipText(this.itemView, tooltip);
        }
    }

}
