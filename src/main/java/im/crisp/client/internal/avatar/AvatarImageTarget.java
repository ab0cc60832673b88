/*
 * Shows an operator avatar in an AppCompatImageView through the shimmer-aware base target.
 * bindView fills the view with the bundled operator avatar drawable, and bindDrawable swaps in the
 * loaded drawable unchanged.
 */
package im.crisp.client.internal.avatar;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.facebook.shimmer.ShimmerFrameLayout;

import im.crisp.client.R;
import im.crisp.client.internal.image2.ShimmerImageTarget;

public final class AvatarImageTarget extends ShimmerImageTarget {

    public AvatarImageTarget(@NonNull AppCompatImageView view) {
        super(view);
    }

    public AvatarImageTarget(
        @NonNull AppCompatImageView view,
        @Nullable ShimmerFrameLayout shimmerFrameLayout
    ) {
        super(view, shimmerFrameLayout);
    }

    @Override
    public void bindView(@NonNull AppCompatImageView view) {
        Resources res = view.getResources();
        // The null theme resolves the bundled header operator avatar without theme attributes, so
        // the view always has a default image in place.
        view.setImageDrawable(ResourcesCompat.getDrawable(
            res,
            R.drawable.crisp_sdk_header_operator_avatar,
            null
        ));
    }

    @Override
    public void bindDrawable(@NonNull AppCompatImageView view, @NonNull Drawable drawable) {
        view.setImageDrawable(drawable);
    }

}
