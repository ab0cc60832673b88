/*
 * Shows the typing indicator: a themed card with three dots that bounce in a staggered loop. The
 * constructor resolves two pixel sizes into static fields shared by all instances, finds the dots,
 * colors them and builds one endless animator per dot. Callers then drive the animators with
 * startAnimation and stopAnimation. applySpacing replaces the base spacing with a fixed negative
 * top margin and the last-of-day bottom margin.
 */
package im.crisp.client.internal.chatview;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.session.ThemeUtils.ThemeColor;
import im.crisp.client.internal.utils.ColorStates;
import im.crisp.client.internal.utils.DisplayUtils;

final class TypingIndicatorHolder extends MessageRowViewHolder {
    /**
     * Pixel sizes converted once from the first holder's context and reused by every later holder.
     */
    private static int bounceHeight = 0;
    private static int lastOfDayMarginTop = 0;
    private final View dot1;
    private final View dot2;
    private final View dot3;
    private ObjectAnimator dotAnimator1;
    private ObjectAnimator dotAnimator2;
    private ObjectAnimator dotAnimator3;

    public TypingIndicatorHolder(@NonNull View itemView) {
        super(itemView);

        // The conversion inputs are negative, so this check passes again only if a conversion gave
        // zero.
        if (bounceHeight == 0 || lastOfDayMarginTop == 0) {
            Context context = itemView.getContext();
            TypingIndicatorHolder.bounceHeight = DisplayUtils.toPx(context, -5);
            TypingIndicatorHolder.lastOfDayMarginTop = DisplayUtils.toPx(context, -11);
        }

        this.dot1 = itemView.findViewById(R.id.crisp_sdk_compose_dot_1);
        this.dot2 = itemView.findViewById(R.id.crisp_sdk_compose_dot_2);
        this.dot3 = itemView.findViewById(R.id.crisp_sdk_compose_dot_3);

        setStatusTexts(itemView.getContext());
        createAnimators();
    }

    private void createAnimators() {
        // One 1500 ms cycle: the dot rests until 17% (255 ms), rises to bounceHeight by 42% (630
        // ms), is back at rest at 67% (1005 ms), then stays still to the end. A negative
        // translationY moves the dot up.
        PropertyValuesHolder bounce =
                PropertyValuesHolder.ofKeyframe(
                        "translationY",
                        Keyframe.ofFloat(0, 0),
                        Keyframe.ofFloat(0.17f, 0),
                        Keyframe.ofFloat(0.42f, bounceHeight),
                        Keyframe.ofFloat(0.67f, 0),
                        Keyframe.ofFloat(1, 0));

        dotAnimator1 = ObjectAnimator.ofPropertyValuesHolder(dot1, bounce);
        dotAnimator1.setDuration(1500);
        dotAnimator1.setRepeatCount(ValueAnimator.INFINITE);

        dotAnimator2 = ObjectAnimator.ofPropertyValuesHolder(dot2, bounce);
        dotAnimator2.setDuration(1500);
        // Start delays of 0, 250 and 500 ms offset the dots. The delay applies only before the
        // first cycle, so the offset holds through repeats.
        dotAnimator2.setStartDelay(250);
        dotAnimator2.setRepeatCount(ValueAnimator.INFINITE);

        dotAnimator3 = ObjectAnimator.ofPropertyValuesHolder(dot3, bounce);
        dotAnimator3.setDuration(1500);
        dotAnimator3.setStartDelay(500);
        dotAnimator3.setRepeatCount(ValueAnimator.INFINITE);
    }

    @Override
    public void setStatusTexts(@NonNull Context context) {
        super.setStatusTexts(context);

        ThemeColor colorRes = ThemeColor.getThemeColor();
        @ColorInt int bubbleBgColor = colorRes.getRegular(context);
        @ColorInt int bubbleTextColor = colorRes.getReverse(context);
        ColorStateList bubbleForeground = ColorStates.createSolidColors(bubbleTextColor);

        // Card
        ((CardView) content).setCardBackgroundColor(bubbleBgColor);

        // Dots
        dot1.setBackgroundTintList(bubbleForeground);
        dot2.setBackgroundTintList(bubbleForeground);
        dot3.setBackgroundTintList(bubbleForeground);
    }

    @Override
    public void applySpacing(boolean lastOfDay, boolean lastOfChain) {
        // Disable super method
        // Force lastOfDay gap
        RecyclerView.LayoutParams params =
                (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Both arguments are ignored and the base spacing is not applied. The negative top margin
        // pulls the indicator up, and the bottom always uses the last-of-day dimen.
        params.topMargin = lastOfDayMarginTop;
        params.bottomMargin =
                itemView
                        .getResources()
                        .getDimensionPixelSize(R.dimen.crisp_sdk_message_lastOfDay_marginBottom);
        itemView.setLayoutParams(params);
        itemView.invalidate();
    }

    public void startAnimation() {
        dotAnimator1.start();
        dotAnimator2.start();
        dotAnimator3.start();
    }

    public void stopAnimation() {
        // end() jumps each dot to its final keyframe, translation 0, so the dots stop at rest.
        dotAnimator1.end();
        dotAnimator2.end();
        dotAnimator3.end();
    }

}
