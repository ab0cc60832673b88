/*
 * Reacts to a state change reported to the tracker's listener. When the flag is true, it walks the
 * tracker's requests while holding the request manager's monitor. Each request that passes two
 * checks is cleared, then restarted, or queued as pending if the tracker is paused. A false flag
 * does nothing.
 */
package com.bumptech.glide;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import tracking.RequestTracker;
import tracking.StateListener;

import util.CollectionUtils;

public final class OooOo00_2 implements StateListener {
    public OooOo00_2(OooOo_2 requestManager, RequestTracker tracker) {
        this.OooO0O0 = requestManager;
        this.OooO00o = tracker;
    }

    @Override  // tracking.StateListener
    public final void onStateChanged(boolean flag) {
        if(flag) {
            // Locks the request manager, so this pass does not interleave with other code
            // synchronized on it.
            synchronized(this.OooO0O0) {
                RequestTracker requestTracker = this.OooO00o;
                // The loop walks the list returned by snapshot() rather than the tracker's set
                // itself.
                ArrayList list = CollectionUtils.snapshot(((Set)requestTracker.requests));
                int size = list.size();
                for(int i = 0; i < size; ++i) {
                    Object object = list.get(i);
                    com.bumptech.glide.request.OooO0OO_2 request = (com.bumptech.glide.request.OooO0OO_2)object;
                    // A request is skipped when OooO() is true, and also when OooO0Oo() is true.
                    // Only the remaining requests are cleared.
                    if(!request.OooO()) {
                        if(request.OooO0Oo()) {
                        }
                        else {
                            request.clear();
                            // If the tracker is paused, the cleared request is put into
                            // pendingRequests instead of being started through OooO0oO().
                            if (!requestTracker.paused) {
                                request.OooO0oO();
                            }
                            else {
                                ((HashSet)requestTracker.pendingRequests).add(request);
                            }
                        }
                    }
                }
            }
        }
    }

    public final OooOo_2 OooO0O0;
    public final RequestTracker OooO00o;
}
