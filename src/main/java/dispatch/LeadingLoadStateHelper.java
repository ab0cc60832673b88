/*
 * Offers a static check that returns true for any leading listener, null included.
 */
package dispatch;

import com.chad.library.adapter4.loadState.leading.LeadingLoadStateAdapter;

public abstract class LeadingLoadStateHelper {
    public static boolean isEnabled(LeadingLoadStateAdapter.OnLeadingListener listener) {
        return true;
    }
}
