/*
 * Shows a loaded avatar in an AppCompatImageView through the shimmer-aware base target, which can
 * also be given a ShimmerFrameLayout. bindView empties the view, and bindDrawable picks the setter
 * that suits the view type once a drawable arrives.
 */
package im.crisp.client.internal.avatar;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.shimmer.ShimmerFrameLayout;

import im.crisp.client.internal.image2.ShimmerImageTarget;
import im.crisp.client.internal.widget.BitmapImageView;

public final class AvatarDrawableTarget extends ShimmerImageTarget {

    public AvatarDrawableTarget(@NonNull AppCompatImageView view) {
        super(view);
    }

    public AvatarDrawableTarget(
        @NonNull AppCompatImageView view,
        @Nullable ShimmerFrameLayout shimmerFrameLayout
    ) {
        super(view, shimmerFrameLayout);
    }

    @Override
    public void bindView(@NonNull AppCompatImageView view) {
        // A null drawable leaves the view blank, with no placeholder.
        view.setImageDrawable(null);
    }

    @Override
    public void bindDrawable(@NonNull AppCompatImageView view, @NonNull Drawable drawable) {
        // A BitmapImageView takes the raw Bitmap when one can be unwrapped, and the drawable
        // itself otherwise. Any other view uses the standard setter.
        if (view instanceof BitmapImageView) {
            if (drawable instanceof BitmapDrawable) {
                ((BitmapImageView) view).setBitmap(((BitmapDrawable) drawable).getBitmap());
            } else {
                ((BitmapImageView) view).setDrawable(drawable);
            }
        } else {
            view.setImageDrawable(drawable);
        }
    }

}
