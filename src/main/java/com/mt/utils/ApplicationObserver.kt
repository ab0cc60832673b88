/*
 * Tracks which activities exist and which are started, using the activity lifecycle callbacks that
 * attach registers, and calls one listener when the app moves between having some started activity
 * and having none. The callbacks change the two sets under a lock on the callback object and
 * recompute the foreground flag after each start, stop and destroy. Nothing is tracked until
 * attach runs, and only the last listener given to onForegroundChanged is called.
 */
package com.mt.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Keeps the activities that are created and tells when the app comes to or leaves the foreground. */
object ApplicationObserver {
    /**
     * Holds each activity from onActivityCreated until onActivityDestroyed; createdActivities
     * hands out this same set as read-only.
     */
    private val _createdActivities: MutableSet<Activity> = mutableSetOf()
    /**
     * Activities that are started and not yet stopped; the app counts as foreground while this set
     * is not empty.
     */
    private val _visibleActivities: MutableSet<Activity> = mutableSetOf()

    /**
     * Does nothing by default, so transitions before a listener is set go unreported, although
     * appForeground still follows them.
     */
    private var foregroundChanged: (Boolean) -> Unit = {}
    /**
     * The last reported state; it starts false, so the first started activity reports true.
     */
    private var appForeground = false

    val createdActivities: Set<Activity>
        get() = _createdActivities

    private val activityObserver = object : Application.ActivityLifecycleCallbacks {
        @Synchronized
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            _createdActivities.add(activity)
        }

        @Synchronized
        override fun onActivityStarted(activity: Activity) {
            _visibleActivities.add(activity)
            update()
        }

        @Synchronized
        override fun onActivityStopped(activity: Activity) {
            _visibleActivities.remove(activity)
            update()
        }

        @Synchronized
        override fun onActivityDestroyed(activity: Activity) {
            _createdActivities.remove(activity)
            _visibleActivities.remove(activity)
            // Also removes the activity from the visible set, so an activity destroyed without a
            // stop seen here cannot keep the app counted as foreground.
            update()
        }

        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    private fun update() {
        // Only changes are reported. When going from activity A to B, Android starts B before
        // stopping A, so the set goes from {A, B} to {B} and never empties, and no background
        // report is made. The listener runs inside the callback's lock.
        val foreground = _visibleActivities.isNotEmpty()
        if (foreground != appForeground) {
            appForeground = foreground
            foregroundChanged(foreground)
        }
    }

    /**
     * Replaces any earlier listener rather than adding another one.
     */
    fun onForegroundChanged(changed: (Boolean) -> Unit) {
        foregroundChanged = changed
    }

    fun attach(application: Application) {
        application.registerActivityLifecycleCallbacks(activityObserver)
    }
}
