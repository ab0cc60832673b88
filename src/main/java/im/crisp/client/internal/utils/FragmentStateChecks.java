/*
 * Two state guards for posted or asynchronous work: isActive for touching views, and isSafe for
 * fragment transactions as well.
 */
package im.crisp.client.internal.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Whether a fragment may still touch its views, for work posted before it paused or detached.
 */
public final class FragmentStateChecks {

    private FragmentStateChecks() {
    }

    /**
     * @return the fragment is added to its activity and not being removed
     */
    public static boolean isActive(@NonNull Fragment fragment) {
        return fragment.isAdded() && !fragment.isRemoving() && !fragment.isDetached();
    }

    /**
     * @return the fragment is active and its state is not saved yet
     */
    public static boolean isSafe(@NonNull Fragment fragment) {
        // Once state is saved, committing a transaction throws IllegalStateException, hence the
        // extra check.
        return isActive(fragment) && !fragment.isStateSaved();
    }
}
