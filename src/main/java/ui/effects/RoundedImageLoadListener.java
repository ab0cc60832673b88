/*
 * Waits for the view's next layout change, unregisters itself, and starts a Glide request using
 * the placeholder, a center crop followed by rounded corners, and the view's measured size. The
 * result goes to a LayoutImageTarget built from this listener with variant 1.
 */
package ui.effects;

import transform.MultiTransformation;
import transform.Transformation;

import bitmap.CenterCrop;
import bitmap.RoundedCorners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.OooO0O0_2;
import com.bumptech.glide.OooOOO0;
import com.bumptech.glide.request.OooO00o_2;

/**
 * @Description: Loads a rounded {@link Drawable} once the view has been laid out successfully.
 */
public final class RoundedImageLoadListener implements View.OnLayoutChangeListener {

    public final View view;
    public final Drawable placeholder;
    public final float radius;
    public final String url;

    public RoundedImageLoadListener(View view, Drawable placeholder, float value, String url) {
        this.view = view;
        this.placeholder = placeholder;
        this.radius = value;
        this.url = url;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);

        OooO00o_2 glideRequest = OooO0O0_2.OooO0Oo(view)
                .OooO0o0(placeholder);

        // The radius is truncated to int, so 12.7 becomes 12, and the crop and the rounding are
        // passed in that order.
        Transformation[] transformations = {new CenterCrop(), new RoundedCorners((int) radius)};
        OooOOO0 builder = (OooOOO0) glideRequest.OooOOO(new MultiTransformation(transformations), true);

        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();

        // The size is read inside the layout callback, so it reflects the view as just laid out.
        builder = (OooOOO0) builder.OooO0oo(width, height);
        builder.OooOo0O(new LayoutImageTarget(this, 1), builder);
    }
}
