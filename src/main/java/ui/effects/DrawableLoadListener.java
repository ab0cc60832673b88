/*
 * Defers a Glide request for a view until its next layout change, when the measured width and
 * height are known. It then unregisters itself and builds the request with the placeholder, the
 * transformation and that size. The request goes to a LayoutImageTarget made from this listener
 * with variant 3.
 */
package ui.effects;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.OooO0O0_2;
import com.bumptech.glide.OooOOO0;

/**
 * @Description: Loads a {@link Drawable} once the view has been laid out successfully.
 */
public final class DrawableLoadListener implements View.OnLayoutChangeListener {

    public final View view;
    public final Drawable placeholder;
    public final CustomTransformation transformation;
    public final String url;

    public DrawableLoadListener(View view, Drawable drawable, CustomTransformation transformation, String url) {
        this.view = view;
        this.placeholder = drawable;
        this.transformation = transformation;
        this.url = url;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Unregistering first makes the load run once even if the layout changes again.
        view.removeOnLayoutChangeListener(this);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();

        OooOOO0 glideRequest = OooO0O0_2.OooO0Oo(view)
                .OooO0o0(placeholder)
                .OooOOO(transformation, true)
                .OooO0oo(width, height);

        glideRequest.OooOo0O(new LayoutImageTarget(this, 3), glideRequest);
    }
}
