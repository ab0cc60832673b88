/*
 * Runs runnables either on the main looper, through a Handler, or on one of three background
 * executors kept in static fields for the life of the process. Callers pick the target by the
 * ordering they need, and the submit methods return the Future for waiting on or cancelling the
 * task.
 */
package im.crisp.client.internal.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.os.HandlerCompat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * MainThread
 *
 * Utility helper to handle background and main thread calls.
 */
public final class MainThread {
    private static final Handler mainHandler = HandlerCompat.createAsync(Looper.getMainLooper());
    /**
     * These are two separate single-thread executors: each runs its own tasks one at a time in
     * submission order, but tasks on one never wait behind tasks on the other.
     */
    private static final ExecutorService singleExecutor = Executors.newSingleThreadExecutor();
    private static final ExecutorService sequentialExecutor = Executors.newSingleThreadExecutor();
    private static final ExecutorService cachedExecutor = Executors.newCachedThreadPool();

    public static boolean postToMainThread(@NonNull Runnable runnable) {
        return mainHandler.post(runnable);
    }

    public static boolean postToMainThreadDelayed(@NonNull Runnable runnable, long delayMillis) {
        return mainHandler.postDelayed(runnable, delayMillis);
    }

    public static Future<?> submitToCachedPool(@NonNull Runnable runnable) {
        return cachedExecutor.submit(runnable);
    }

    public static Future<?> submitToSequentialThread(@NonNull Runnable runnable) {
        return sequentialExecutor.submit(runnable);
    }

    public static Future<?> submitToSingleThread(@NonNull Runnable runnable) {
        return singleExecutor.submit(runnable);
    }
}
