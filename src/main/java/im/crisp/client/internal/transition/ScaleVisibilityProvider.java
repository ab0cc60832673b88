/*
 * Animates a view's horizontal scale between zero and its current scaleX for appear and disappear
 * transitions. The scale is anchored at the right edge in left-to-right layouts and the left edge
 * in right-to-left ones. Once the animation ends, the view's scaleX is put back to the value it
 * had before.
 */
package im.crisp.client.internal.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.transition.VisibilityAnimatorProvider;

import im.crisp.client.internal.utils.DisplayUtils;

/**
 * A {@link VisibilityAnimatorProvider} for view visibility transition that modifies the view scale.
 *
 * <p>The transition can be used to scale in or out the view contents.
 */
final class ScaleVisibilityProvider implements VisibilityAnimatorProvider {

    @NonNull
    @Override
    public Animator createAppear(@NonNull ViewGroup sceneRoot, @NonNull View view) {
        return createScaleAnimator(view, 0, 1);
    }

    @NonNull
    @Override
    public Animator createDisappear(@NonNull ViewGroup sceneRoot, @NonNull View view) {
        return createScaleAnimator(view, 1, 0);
    }

    /**
     * from and to are fractions of the view's current scaleX, not absolute scales. For example,
     * with scaleX 0.5, appearing animates 0 to 0.5 and disappearing animates 0.5 to 0. Only the X
     * axis changes.
     */
    private static Animator createScaleAnimator(View view, float from, float to) {
        // Consider pivot in isRtl to modify horizontal scaling direction.
        boolean isRtl = DisplayUtils.isRtl(view.getContext());

        // The pivot is set before the animator is built, so the scale grows from or shrinks toward
        // this edge.
        view.setPivotX(isRtl ? 0 : view.getWidth());

        final float scaleValue = view.getScaleX();

        Animator animator =
                ObjectAnimator.ofPropertyValuesHolder(
                        view,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, from * scaleValue, to * scaleValue));

        animator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Restores the original scale after a disappear that ended at 0, so the
                        // next appear starts from the real size.
                        view.setScaleX(scaleValue);
                    }
                });

        return animator;
    }

    public ScaleVisibilityProvider() {
    }

}
