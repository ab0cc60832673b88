/*
 * Copies each frame of a ValueAnimator into fields of a SmartLoadingView and redraws it, with the
 * constructor's mode picking one of seven behaviors. Modes 0 and 2 derive a color for OooOoO0 from
 * OooO0o0 and set or clear the OooOo0 and OooOOo0 flags, while modes 1 and 3 store the value in
 * OooO0OO. Mode 4 animates a dash effect on OooO0oo. Mode 5 and the default move OooOoo0, and the
 * default also chains a follow-up animator kept in the view's OooOoOO field. Mode 4 needs Float
 * animated values and every other mode needs Integer ones.
 */
package ui.effects;

import animation.MarqueeAnimatorListener;

import android.animation.ValueAnimator;
import android.graphics.DashPathEffect;
import android.graphics.Rect;
import android.view.animation.LinearInterpolator;

import com.lihang.SmartLoadingView;

/**
 * @Description: Handles animation updates of a {@link SmartLoadingView}; the mode selects which animation is handled.
 */
public final class LoadingAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Values 0 to 5 select the matching case below, and any other value takes the default case.
     */
    public final int mode; // Cases for different listening modes.
    public final SmartLoadingView loadingView;

    public LoadingAnimatorListener(SmartLoadingView loadingView, int caze) {
        this.mode = caze;
        this.loadingView = loadingView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        switch (mode) {

            case 0 : {

                loadingView.OooO0o0 = (int) animation.getAnimatedValue();
                // Integer math multiplies before dividing: with Oooo 200, OooO0Oo 100 and a value
                // of 40, 100 - 8000/100 gives 20, while 60 would give -20 and is clamped to 0;
                // OooO0Oo must not be 0.
                int angle = (int) loadingView.Oooo / 2 - (int) loadingView.OooO0o0 * (int) loadingView.Oooo / (int) loadingView.OooO0Oo;
                if (angle < 0) {
                    angle = 0;
                }
                loadingView.OooOoO0.setColor(SmartLoadingView.OooO00o(loadingView.Oooo0oO, angle));

                // OooOo0 is set only when the value equals OooO0Oo exactly, so the animator must
                // end on that value.
                if (loadingView.OooO0o0 == loadingView.OooO0Oo){
                    loadingView.OooOo0 = true;
                }
                loadingView.invalidate();
                break;

            }

            case 1 : {

                loadingView.OooO0OO = (int) animation.getAnimatedValue();
                // Mode 1 uses invalidate, which must run on the UI thread, while mode 3 uses
                // postInvalidate, which any thread may call.
                loadingView.invalidate();
                break;

            }

            case 2 : {

                loadingView.OooO0o0 = (int) animation.getAnimatedValue();
                int angle = (int) loadingView.OooO0Oo / 2;
                // The color changes only in the first half: with OooO0Oo 100 the half is 50, so a
                // value of 20 with Oooo 200 gives 30*200/50 = 120, and a value of 50 gives 0.
                if (loadingView.OooO0o0 <= angle) {
                    int i = 0;
                    i = (angle - (int) loadingView.OooO0o0) * (int) loadingView.Oooo / angle;
                    loadingView.OooOoO0.setColor(SmartLoadingView.OooO00o(loadingView.Oooo0oO, i));
                }
                // Clickability returns only when the value reaches exactly 0, while both flags are
                // cleared on every frame.
                if (loadingView.OooO0o0 == 0){
                    loadingView.setClickable(true);
                }
                loadingView.OooOo0 = false;
                loadingView.OooOOo0 = false;
                loadingView.postInvalidate();
                break;

            }

            case 3 : {

                loadingView.OooO0OO = (int) animation.getAnimatedValue();
                loadingView.postInvalidate();
                break;

            }

            case 4 : {

                loadingView.OooOOo0 = true;
                loadingView.OooOo0 = false;
                float phase = (float)animation.getAnimatedValue();
                // Dash and gap both equal the path length L and the phase is L times the fraction,
                // so fraction 0 draws the whole path, 0.5 the first half and 1 nothing.
                float[] intervals = new float[]{loadingView.OooOo00.getLength(), loadingView.OooOo00.getLength()};
                DashPathEffect dpe = new DashPathEffect(intervals, loadingView.OooOo00.getLength() *  phase);
                loadingView.OooO0oo.setPathEffect(dpe);
                loadingView.invalidate();
                break;

            }

            case 5 : {

                loadingView.OooOoo0 = (int) animation.getAnimatedValue();
                loadingView.postInvalidate();
                break;

            }

            default : {

                loadingView.OooOoo0 = (int) animation.getAnimatedValue();
                loadingView.postInvalidate();
                // When the value reaches OooO.left, any follow-up animator is cancelled and
                // dropped, which lets the check below start a fresh one.
                if (loadingView.OooOoo0 == (int) loadingView.OooO.left) {
                    if (loadingView.OooOoOO != null) {
                        loadingView.OooOoOO.cancel();
                        loadingView.OooOoOO = null;
                    }
                }
                if (loadingView.OooOoOO == null) {
                    // The threshold is left minus text width plus content width minus a third of
                    // it, so with left 0, text 400 and content 300 the follow-up starts once the
                    // value is at or below -200.
                    if (loadingView.OooOoo0 <= (int) (loadingView.OooO.left - loadingView.OooOoO0.measureText(loadingView.Oooo0o) + (int) (loadingView.getWidth() - loadingView.getPaddingLeft() - loadingView.getPaddingRight()) - (loadingView.getWidth() - loadingView.getPaddingLeft() - loadingView.getPaddingRight()) / 3)) {
                        int yushu = loadingView.Oooo0o.length() * loadingView.Oooo00o;
                        // Milliseconds scale text length times Oooo00o by rect width over text
                        // width: 10 characters, Oooo00o 50 and a 300-wide rect over 400 px of text
                        // give 375.
                        int duration = (int) ((loadingView.OooO.right - loadingView.OooO.left) * yushu / loadingView.OooOoO0.measureText(loadingView.Oooo0o));
                        loadingView.OooOoOO = ValueAnimator.ofInt(loadingView.OooO.right, loadingView.OooO.left);
                        loadingView.OooOoOO.setDuration(duration);
                        loadingView.OooOoOO.setInterpolator(new LinearInterpolator());
                        // At most one follow-up runs at a time, because one starts only while
                        // OooOoOO is null.
                        loadingView.OooOoOO.addUpdateListener(new MarqueeAnimatorListener(this, 1));
                        loadingView.OooOoOO.start();
                    }
                }
                break;

            }

        }

    }
}
