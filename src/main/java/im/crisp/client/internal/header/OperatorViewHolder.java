package im.crisp.client.internal.header;

import Oooo0O0.o0OoOo0_2;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.TooltipCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.OooO0O0_2;
import com.bumptech.glide.OooOOO0;
import com.bumptech.glide.OooOo_2;
import com.google.android.material.imageview.ShapeableImageView;

import im.crisp.client.internal.avatar.AvatarImageTarget;
import im.crisp.client.internal.data.Operator;
import im.crisp.client.internal.exception.WebsiteIdException;
import im.crisp.client.internal.http.NetworkUtils;
import im.crisp.client.internal.session.TextUtils2;
import im.crisp.client.internal.session.ThemeUtils;
import im.crisp.client.internal.utils.ColorStates;
import im.crisp.client.internal.utils.DisplayUtils;
import im.crisp.client.internal.utils.ImageUrls;

final class OperatorViewHolder extends RecyclerView.ViewHolder {

    private final AvatarImageTarget imageTarget;
    /**
     * Pixel size of 44 dp, shared by all holders. It is computed once from the first holder's
     * context, and zero means it has not been computed yet.
     */
    private static int iconSize;

    public OperatorViewHolder(@NonNull final View itemView) {
        super(itemView);
        final Context context = itemView.getContext();
        if (OperatorViewHolder.iconSize == 0) {
            OperatorViewHolder.iconSize = DisplayUtils.toPx(context, 44);
        }
        final ShapeableImageView icon = (ShapeableImageView) itemView;
        icon.setStrokeColor(ColorStates.createSolidColors(ThemeUtils.ThemeColor.getThemeColor().getRegular(context)));
        this.imageTarget = new AvatarImageTarget(icon);
    }

    public void bind(@NonNull final Operator info) {
        // The avatar URL asks for an image at the same shared pixel size.
        final String image = ImageUrls.getAvatarUrl(ImageUrls.AvatarType.OPERATOR, info.getUserId(), null, OperatorViewHolder.iconSize);

        final OooOo_2 requestManager = OooO0O0_2.OooO0Oo(this.itemView);
        requestManager.OooO0O0(this.imageTarget);
        this.imageTarget.reset();
        final OooOOO0 request = (OooOOO0) requestManager
                .OooO0o(image)
                .OooOOOO(o0OoOo0_2.OooO0OO, new Oooo0O0.OooOo_2());
        request.OooOo0O(this.imageTarget, request);

        final String name = TextUtils2.formatNickname(this.itemView.getContext(), info.getNickname());
        this.itemView.setContentDescription(name);
        TooltipCompat.setTooltipText(this.itemView, name);
    }

    /**
     * Binds the trailing website avatar. Capacity is the number of operators left out; only a
     * positive value sets the text.
     */
    public void bindWebsite(final int capacity) {
        String image;
        try {
            image = ImageUrls.getAvatarUrl(ImageUrls.AvatarType.WEBSITE, NetworkUtils.getWebsiteSlug(), null, OperatorViewHolder.iconSize);
        } catch (WebsiteIdException e) {
            image = null;
        }

        final OooOo_2 requestManager = OooO0O0_2.OooO0Oo(this.itemView);
        requestManager.OooO0O0(this.imageTarget);
        this.imageTarget.reset();
        if (image != null) {
            final OooOOO0 request = (OooOOO0) requestManager
                    .OooO0o(image)
                    .OooOOOO(o0OoOo0_2.OooO0OO, new Oooo0O0.OooOo_2());
            request.OooOo0O(this.imageTarget, request);
        }

        final Context context = this.itemView.getContext();
        // With zero or negative capacity the description and tooltip are left as they were, so a
        // recycled holder keeps its earlier text.
        if (capacity > 0) {
            final String tooltip = ThemeUtils.LocalizedStrings.getInitialAvatarWebsiteTooltip(context, capacity);
            this.itemView.setContentDescription(tooltip);
            TooltipCompat.setTooltipText(this.itemView, tooltip);
        }
    }

}
