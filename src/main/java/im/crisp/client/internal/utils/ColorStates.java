/*
 * Builds ColorStateLists and alpha variants from packed ARGB colours. withAlpha keeps the red,
 * green and blue channels and replaces alpha with a 0–1 fraction scaled to 0–255;
 * createStateColors uses it for its state colours.
 */
package im.crisp.client.internal.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public final class ColorStates {
    public static float toFraction(int i) {
        // Maps an alpha byte to a fraction, e.g. 51 gives 0.2.
        return i / 255.0f;
    }

    /**
     * Pressed, focused, hovered and default states.
     */
    @NonNull
    public static ColorStateList createStateColors(@ColorInt int i) {
        int withAlpha = withAlpha(i, 0.12f);
        // States are matched in order, so the empty set at the end catches every remaining state
        // and yields 0; 0.12 gives alpha round(30.6) = 31, and 0.08 gives round(20.4) = 20.
        return new ColorStateList(new int[][]{new int[]{16842919}, new int[]{16842908}, new int[]{16843623}, new int[0]}, new int[]{withAlpha, withAlpha, withAlpha(i, 0.08f), 0});
    }

    @NonNull
    public static ColorStateList createSolidColors(@ColorInt int i) {
        return new ColorStateList(new int[][]{new int[0]}, new int[]{i});
    }

    @ColorInt
    public static int withAlpha(@ColorInt int i, float f) {
        // The input colour's own alpha is ignored: 0xFF336699 at 0.12 becomes alpha 31 with the
        // same RGB.
        return Color.argb(Math.round(f * 255.0f), Color.red(i), Color.green(i), Color.blue(i));
    }

    public static int toAlphaByte(float f) {
        // Inverse of toFraction up to rounding: 0.2 gives 51.
        return Math.round(f * 255.0f);
    }
}
