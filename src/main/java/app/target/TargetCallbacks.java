/*
 * Static entry points for image-load target events. Each dispatch method forwards to an on method
 * with an empty body, so calling any of them has no effect on the target or the drawable.
 */
package app.target;

import android.graphics.drawable.Drawable;

import coil.target.Target;

public abstract class TargetCallbacks {
    public static void onStart(Target target, Drawable placeholder) {}

    public static void onError(Target target, Drawable error) {}

    public static void onSuccess(Target target, Drawable result) {}

    /**
     * Forwards to onStart, whose empty body means nothing is applied to the target.
     */
    public static void dispatchStart(Target target, Drawable placeholder) {
        onStart(target, placeholder);
    }

    public static void dispatchSuccess(Target target, Drawable result) {
        onSuccess(target, result);
    }

    public static void dispatchError(Target target, Drawable error) {
        onError(target, error);
    }
}
