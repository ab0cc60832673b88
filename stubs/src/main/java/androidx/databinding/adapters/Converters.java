package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

/** Stand-in for the data-binding converters: a color int where a Drawable is expected. */
public class Converters {
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
