/*
 * Lazily creates one Handler on the main looper and returns that same instance on every later
 * call. The method lock keeps two first callers from each creating one.
 */
package threading;

import android.os.Handler;
import android.os.Looper;

/**
 * The one Handler on the main looper that the task executors post to.
 */
public final class HandlerProvider {
    private static Handler handler;

    private HandlerProvider() {
    }

    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
