/*
 * Defers one action on a trailing load-state adapter: selector 0 triggers load-more, and any other
 * value checks whether load-more should be disabled when items do not fill the page.
 */
package loadstate;

import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;

public final class TrailingRunnable implements Runnable {
    public final int type;
    public final TrailingLoadStateAdapter adapter;

    public TrailingRunnable(TrailingLoadStateAdapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.adapter.invokeLoadMore();
                break;
            default:
                this.adapter.checkDisableLoadMoreIfNotFullPage();
                break;
        }
    }
}
