package im.crisp.client.internal.image2;

import OoooO.OooO0o_2;

import OoooO0O.o00O000;

import OoooOoo.o00O00;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.shimmer.ShimmerFrameLayout;

import im.crisp.client.internal.utils.ImageUrls;

import java.lang.ref.WeakReference;

/**
 * Image load target that shows a shimmer while loading and swaps in the drawable when done. Both
 * views are held weakly, so every method must cope with a view that has been collected and then
 * skips it.
 */
public abstract class ShimmerImageTarget extends o00O000 {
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
    public void onResourceReady(@NonNull Object resource, @Nullable OooO0o_2 transition) {
        // The resource is cast to Drawable, so any other resource type throws ClassCastException
        // here.
        showDrawable((Drawable) resource, transition);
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
    public void showDrawable(@NonNull Drawable drawable, @Nullable OooO0o_2 transition) {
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
        // Acts only while OooO0OO is true, so repeated stops are no-ops.
        if (shimmer != null && shimmer.OooO0OO) {
            o00O00 shimmerDrawable = shimmer.OooO0O0;
            if (shimmerDrawable.OooO0o0 != null && shimmerDrawable.OooO0o0.isStarted())
                shimmerDrawable.OooO0o0.cancel();
            shimmer.OooO0OO = false;
            // Redraw so the last shimmer frame is cleared.
            shimmer.invalidate();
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
        if (shimmer != null && !shimmer.OooO0OO) {
            // The flag is set before the start attempt, so a second call returns early even if the
            // animator never started.
            shimmer.OooO0OO = true;
            o00O00 shimmerDrawable = shimmer.OooO0O0;
            // The animator starts only while the drawable has a callback. Otherwise only the flag
            // changes.
            if (shimmerDrawable.OooO0o0 != null && !shimmerDrawable.OooO0o0.isStarted() && shimmerDrawable.getCallback() != null)
                shimmerDrawable.OooO0o0.start();
        }
    }
}
