/*
 * Offers a static check that returns true for any trailing listener, null included.
 */
package loadstate;

import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;

public abstract class TrailingLoadStateHelper {
    public static boolean isEnabled(TrailingLoadStateAdapter.OnTrailingListener listener) {
        return true;
    }
}
