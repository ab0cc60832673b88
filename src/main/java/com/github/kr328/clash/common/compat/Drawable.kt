/*
 * Icon helper gated on API 26, where AdaptiveIconDrawable appeared.
 */
package com.github.kr328.clash.common.compat

import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable
import android.os.Build

/** The foreground layer of an adaptive icon (what a list shows), else the drawable itself. */
fun Drawable.foreground(): Drawable {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this is AdaptiveIconDrawable) {
        // A null foreground falls back to the whole icon.
        return foreground ?: this
    }
    return this
}
