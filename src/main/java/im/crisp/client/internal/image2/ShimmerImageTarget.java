package im.crisp.client.internal.image2;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.shimmer.ShimmerFrameLayout;

import im.crisp.client.internal.utils.ImageUrls;

import java.lang.ref.WeakReference;

/**
 * Image load target that shows a shimmer while loading and swaps in the drawable when done. Both
 * views are held weakly, so every method must cope with a view that has been collected and then
 * skips it.
 */
public abstract class ShimmerImageTarget extends CustomTarget<Drawable> {
    protected final WeakReference<AppCompatImageView> showResource;
    protected final WeakReference<ShimmerFrameLayout> shimmerRef;

    /**
     * Create new shimmer target.
     *
     * @param showResource Target imageView that will show result resource
     */
    public ShimmerImageTarget(@NonNull AppCompatImageView showResource) {
        this(showResource, null);
    }

    /**
     * Create new shimmer target.
     *
     * @param showResource   Target imageView that will show result resource
     * @param shimmerLayout Shimmer layout of target imageView
     */
    public ShimmerImageTarget(@NonNull AppCompatImageView showResource, @Nullable ShimmerFrameLayout shimmerLayout) {
        this.showResource = new WeakReference<>(showResource);
        this.shimmerRef = new WeakReference<>(shimmerLayout);
    }

    /**
     * Called when target={@link #showResource} should show pre-loaded state.
     *
     * @param target target image view
     */
    public abstract void bindView(@NonNull AppCompatImageView target);

    /**
     * Called when {@link #showResource} should show result resource.
     *
     * @param target   target image view
     * @param resource result resource
     */
    public abstract void bindDrawable(@NonNull AppCompatImageView target, @NonNull Drawable resource);

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        showDrawable(resource, transition);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        finishLoad();
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        finishLoad();
    }

    /**
     * Called when {@link #showResource} should show result resource.
     *
     * @param drawable   result resource
     * @param transition the transition for switching from pre-loaded state to result resource
     */
    public void showDrawable(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
        final AppCompatImageView target = showResource.get();
        // An invalid drawable is not bound, but the shimmer is still stopped below, so the view
        // keeps its pre-loaded look.
        if (target != null && ImageUrls.isValidDrawable(drawable))
            bindDrawable(target, drawable);
        stopShimmer();
    }

    /**
     * Stop playing the shimmering effect on target.
     */
    public void stopShimmer() {
        ShimmerFrameLayout shimmer = shimmerRef.get();
        // Acts only while the shimmer runs, so repeated stops are no-ops.
        if (shimmer != null && shimmer.isShimmerStarted()) {
            shimmer.stopShimmer();
        }
    }

    /**
     * Called when target={@link #showResource} should show pre-loaded state.
     */
    public final void showLoading() {
        applyState(true);
    }

    /**
     * bindView runs in both states, and only the loading state starts the shimmer.
     */
    private void applyState(boolean isLoading) {
        final AppCompatImageView target = showResource.get();
        if (target != null) {
            bindView(target);
            if (isLoading)
                startShimmer();
        }
    }

    /**
     * Stop playing the shimmering.
     */
    public final void finishLoad() {
        // Rebind the pre-loaded look first, then stop the shimmer over it.
        applyState(false);
        stopShimmer();
    }

    /**
     * Start playing the shimmering effect on target.
     */
    public void startShimmer() {
        ShimmerFrameLayout shimmer = shimmerRef.get();
        if (shimmer != null && !shimmer.isShimmerStarted()) {
            shimmer.startShimmer();
        }
    }
}
