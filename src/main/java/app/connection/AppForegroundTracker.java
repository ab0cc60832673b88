/*
 * A process-wide singleton watches Android activity lifecycle and memory-trim callbacks to track
 * whether the app's UI is in the background, and reports each switch to registered
 * ConnectionListener objects. register must be given the Application before any callbacks arrive.
 * A trim at TRIM_MEMORY_UI_HIDDEN marks the app as backgrounded, and a later activity creation or
 * resume marks it as foreground again. The listener list and the registration flag are guarded by
 * the instance's monitor.
 */
package app.connection;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tracks whether we have a foreground activity using the activity tracker APIs.
 */
public final class AppForegroundTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

  public static final AppForegroundTracker instance =
    new AppForegroundTracker();
  /**
   * Starts false, so the first activity created or resumed after launch sends no notification.
   * Only a return after a UI-hidden trim does.
   */
  public final AtomicBoolean       inBackground  = new AtomicBoolean();
  public final AtomicBoolean       activityShown = new AtomicBoolean();
  public final ArrayList<ConnectionListener> listeners     =
    new ArrayList<ConnectionListener>();
  public boolean registered = false;

  /**
   * Registers this class to receive activity and app state callbacks. Repeated calls have no effect.
   *
   * @param app application to track.
   */
  public static void register(final Application app) {
    synchronized (instance) {
      if (!instance.registered) {
        app.registerActivityLifecycleCallbacks(instance);
        app.registerComponentCallbacks(instance);
        instance.registered = true;
      }
    }
  }

  /**
   * Adds a listener for callbacks.
   * @param listener callback for state changes.
   */
  public final void addListener(final ConnectionListener listener) {
    synchronized (instance) {
      listeners.add(listener);
    }
  }

  /**
   * The size is read once before the loop, so a listener added from inside a callback is not
   * called in this pass.
   */
  public final void notifyListeners(final boolean backgrounded) {
    synchronized (instance) {
      final int size = listeners.size();
      int i = 0;
      while (i < size) {
        final ConnectionListener l = listeners.get(i);
        i++;
        l.onConnectionChanged(backgrounded);
      }
    }
  }

  @Override
  public final void onActivityCreated(final Activity activity,
                                      final Bundle bundle) {
    // Only the one caller that wins the compare-and-set from true to false notifies, so each
    // return to the foreground is reported once.
    final boolean switchedToForeground = inBackground.compareAndSet(true, false);
    activityShown.set(true);
    if (switchedToForeground) {
      notifyListeners(false);
    }
  }

  @Override
  public final void onActivityDestroyed(final Activity activity) { }

  @Override
  public final void onActivityPaused(final Activity activity) { }

  @Override
  public final void onActivityResumed(final Activity activity) {
    final boolean switchedToForeground = inBackground.compareAndSet(true, false);
    activityShown.set(true);
    if (switchedToForeground) {
      notifyListeners(false);
    }
  }

  @Override
  public final void onActivitySaveInstanceState(final Activity activity,
                                                final Bundle outState) { }

  @Override
  public final void onActivityStarted(final Activity activity) { }

  @Override
  public final void onActivityStopped(final Activity activity) { }

  @Override
  public final void onConfigurationChanged(final Configuration newConfig) { }

  @Override
  public final void onLowMemory() { }

  @Override
  public final void onTrimMemory(final int level) {
    // Only an exact match on UI_HIDDEN counts. Every other trim level leaves the state unchanged.
    boolean isBackground = level == TRIM_MEMORY_UI_HIDDEN;
    if (isBackground && inBackground.compareAndSet(false, true)) {
      activityShown.set(true);
      notifyListeners(true);
    }
  }
}
