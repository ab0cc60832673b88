/*
 * Converts between dp and pixels using the display density, and looks up resource ids by name in
 * the app's own package. Each name lookup returns 0 when nothing matches.
 */
package im.crisp.client.internal.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public final class DisplayUtils {
    public static float getDensity(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    @SuppressLint({"DiscouragedApi"})
    @DrawableRes
    public static int getDrawableId(@NonNull Context context, @NonNull String str) {
        // Finds a drawable by its resource name; returns 0 if no such drawable exists.
        return context.getResources().getIdentifier(str, "drawable", context.getPackageName());
    }

    @SuppressLint({"DiscouragedApi"})
    @DrawableRes
    public static int getDrawableResourceId(@NonNull Context context, @NonNull String str) {
        return context.getResources().getIdentifier(str, "drawable", context.getPackageName());
    }

    @SuppressLint({"DiscouragedApi"})
    @DrawableRes
    public static int getRawResourceId(@NonNull Context context, @NonNull String str) {
        // Same name lookup, but in the raw resource type.
        return context.getResources().getIdentifier(str, "raw", context.getPackageName());
    }

    @SuppressLint({"DiscouragedApi"})
    @StringRes
    public static int getStringResourceId(@NonNull Context context, @NonNull String str) {
        return context.getResources().getIdentifier(str, "string", context.getPackageName());
    }

    @SuppressLint({"DiscouragedApi"})
    public static boolean isRtl(@NonNull Context context) {
        Resources resources = context.getResources();
        // The crisp_is_rtl bool must exist; if the lookup returns 0, getBoolean throws
        // Resources.NotFoundException.
        return resources.getBoolean(resources.getIdentifier("crisp_is_rtl", "bool", context.getPackageName()));
    }

    public static int toDp(@NonNull Context context, int i) {
        // Flooring truncates: 25 px at density 2.0 gives 12 dp, not 12.5.
        return (int) Math.floor(i / getDensity(context));
    }

    public static int toPx(@NonNull Context context, int i) {
        // 3 dp at density 2.625 is 7.875, floored to 7 px; a negative input floors away from zero,
        // so -3 gives -8.
        return (int) Math.floor(getDensity(context) * i);
    }
}
