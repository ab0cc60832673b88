package im.crisp.client.internal.transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.transition.TransitionValues;
import androidx.transition.Visibility;

import com.google.android.material.R;
import com.google.android.material.motion.MotionUtils;
import com.google.android.material.transition.FadeProvider;
import com.google.android.material.transition.VisibilityAnimatorProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Material's visibility transition for views with a {@link View#GONE} or {@link View#VISIBLE}
 * visibility changes.
 *
 * <p>The provider will animate views with a combination of the alpha and scale change, see {@link
 * FadeProvider} and {@link ScaleVisibilityProvider}. The custom timing is based on the Material
 * duration and easing tokens according to the incoming and outgoing direction of the
 * visibility change.
 *
 * @see FadeProvider
 * @see ScaleVisibilityProvider
 * @see #getDurationAttr(boolean)
 * @see #getEasingAttr(boolean)
 */
public final class MaterialVisibility extends Visibility {

    private final FadeProvider fadeProvider = new FadeProvider();
    private final ScaleVisibilityProvider scaleProvider;

    public MaterialVisibility() {
        // Fade-in finishes at 30% of the transition, so the view is opaque early while the scale
        // keeps going.
        fadeProvider.setIncomingEndThreshold(0.3f);
        scaleProvider = new ScaleVisibilityProvider();
    }

    @Override
    public Animator onAppear(
            ViewGroup sceneRoot,
            View view,
            TransitionValues startValues,
            TransitionValues endValues) {
        return createAnimator(sceneRoot, view, /* appearing= */ true);
    }

    @Override
    public Animator onDisappear(
            ViewGroup sceneRoot,
            View view,
            TransitionValues startValues,
            TransitionValues endValues) {
        return createAnimator(sceneRoot, view, /* appearing= */ false);
    }

    private Animator createAnimator(
            @NonNull ViewGroup sceneRoot, @NonNull View view, boolean appearing) {
        AnimatorSet set = new AnimatorSet();

        List<Animator> animators = new ArrayList<>();
        addProviderAnimator(animators, fadeProvider, sceneRoot, view, appearing);
        addProviderAnimator(animators, scaleProvider, sceneRoot, view, appearing);

        // Duration and interpolator are set on the transition itself for each call, so they follow
        // the direction of the latest appear or disappear.
        applyMotionSpec(sceneRoot.getContext(), appearing);

        playAnimatorsTogether(set, animators);

        return set;
    }

    private void applyMotionSpec(@NonNull Context context, boolean appearing) {
        // 400 ms and a linear curve are fallbacks used only when the theme does not define the
        // Material motion attributes.
        setDuration(MotionUtils.resolveThemeDuration(context, getDurationAttr(appearing), 400));
        setInterpolator(
                MotionUtils.resolveThemeInterpolator(
                        context, getEasingAttr(appearing), new LinearInterpolator()));
    }

    @AttrRes
    private int getDurationAttr(boolean appearing) {
        // Entering is longer and decelerates; leaving is shorter and accelerates.
        return appearing ? R.attr.motionDurationMedium4 : R.attr.motionDurationShort3;
    }

    @AttrRes
    private int getEasingAttr(boolean appearing) {
        return appearing
                ? R.attr.motionEasingEmphasizedDecelerateInterpolator
                : R.attr.motionEasingEmphasizedAccelerateInterpolator;
    }

    /**
     * Adds the animator provided by the {@link VisibilityAnimatorProvider} for the given transition
     * mode, as specified by {@code appearing}.
     */
    private static void addProviderAnimator(
            @NonNull List<Animator> animators,
            @NonNull VisibilityAnimatorProvider provider,
            @NonNull ViewGroup sceneRoot,
            @NonNull View view,
            boolean appearing) {
        Animator animator =
                appearing
                        ? provider.createAppear(sceneRoot, view)
                        : provider.createDisappear(sceneRoot, view);
        if (animator != null) {
            animators.add(animator);
        }
    }

    /**
     * Adds all {@link Animator Animators} to the {@link AnimatorSet}, extending their duration with
     * a ValueAnimator that modifies a value by 0 over the same time span.
     */
    private static void playAnimatorsTogether(
            @NonNull AnimatorSet set, @NonNull List<Animator> animators) {
        // The longest child, including its start delay, sets the set's span: a 100 ms delay plus
        // 300 ms duration gives 400.
        long overallDuration = 0;
        for (int i = 0, size = animators.size(); i < size; i++) {
            Animator animator = animators.get(i);
            overallDuration = Math.max(overallDuration, animator.getStartDelay() + animator.getDuration());
        }
        // A no-op animator covering that span keeps the set running until every child finishes, so
        // the disappearing view is not removed early. It is placed first, and with an empty list
        // its duration is 0.
        Animator invisibleAnimatorThatDelaysDismissView = ValueAnimator.ofInt(0, 0);
        invisibleAnimatorThatDelaysDismissView.setDuration(overallDuration);
        animators.add(0, invisibleAnimatorThatDelaysDismissView);
        set.playTogether(animators);
    }

}
