/*
 * Static wrappers that build a WindowInsetsAnimation and its bounds, and read the SDK extension
 * version for the Android 11 (API 30) platform.
 */
package app.platform;

import android.graphics.Insets;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {
    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMs) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMs);
    }

    public static int sdkExtensionVersion30() {
        // Build.VERSION_CODES.R is API level 30, so this reports the extension version installed
        // for that platform level.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        // The bounds give the smallest and largest insets the animation may move between.
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static void placeholder() {}
}
