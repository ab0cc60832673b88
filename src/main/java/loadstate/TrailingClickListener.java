/*
 * Forwards a click to a trailing load-state adapter: selector 0 retries a failed load, and 1 or
 * any other value requests loading more.
 */
package loadstate;

import android.view.View;

import com.chad.library.adapter4.loadState.trailing.DefaultTrailingLoadStateAdapter;

public final class TrailingClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; only 0 is singled out in onClick.
     */
    public final int type;
    public final DefaultTrailingLoadStateAdapter adapter;

    public TrailingClickListener(DefaultTrailingLoadStateAdapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                this.adapter.invokeFailRetry();
                break;
            default:
                this.adapter.invokeLoadMore();
                break;
        }
    }
}
