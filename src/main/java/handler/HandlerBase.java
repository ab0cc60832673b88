/*
 * A plain Handler subclass that takes its looper explicitly, so its messages run on that looper's
 * thread.
 */
package handler;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler bound to a given looper; the base of the library pieces' handlers.
 */
public class HandlerBase extends Handler {
    public HandlerBase(Looper looper) {
        super(looper);
    }
}
