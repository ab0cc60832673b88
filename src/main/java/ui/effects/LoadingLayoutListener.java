/*
 * One-shot layout listener that passes the stored state and visible flag to the view's OooO0O0 on
 * the next layout change, then unregisters itself so later layouts do not repeat the call.
 */
package ui.effects;

import android.view.View;

import com.lihang.SmartLoadingView;

/**
 * @Description: Listener that updates the loading state once the layout change is complete.
 */
public final class LoadingLayoutListener implements View.OnLayoutChangeListener {

    public final SmartLoadingView loadingView;
    public final boolean visible;
    public final int state;

    public LoadingLayoutListener(SmartLoadingView loadingView, boolean visible, int state) {
        this.loadingView = loadingView;
        this.visible = visible;
        this.state = state;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int visibility = SmartLoadingView.OoooO;
        // The view in the callback arguments is ignored, and the stored loadingView is always the
        // one used.
        loadingView.OooO0O0(state, visible);
        loadingView.removeOnLayoutChangeListener(this);
    }

}
