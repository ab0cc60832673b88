/*
 * Tints a MaterialButton with translucent state colours made from one colour. On API level 26 and
 * above they become the ripple colour; on older levels they replace the background tint list.
 */
package im.crisp.client.internal.utils;

import android.content.res.ColorStateList;
import android.os.Build;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

public final class ButtonTintHelper {
    public static void applyTint(@NonNull MaterialButton materialButton, @ColorInt int i) {
        // Pressed and focused use the colour at 12% alpha, hovered at 8%, and every other state is
        // fully transparent.
        ColorStateList createStateColors = ColorStates.createStateColors(i);
        if (Build.VERSION.SDK_INT >= 26) {
            materialButton.setRippleColor(createStateColors);
        } else {
            materialButton.setBackgroundTintList(createStateColors);
        }
    }
}
