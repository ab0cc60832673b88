/*
 * Two tint overloads that colour a Material text input layout (outline, hint, end icon) or a plain
 * EditText (selection highlight, background) with one theme colour.
 */
package im.crisp.client.internal.session;

import android.widget.EditText;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

import im.crisp.client.internal.utils.ColorStates;

/**
 * Tints the chat's text fields in the theme colour.
 */
public final class ViewTintUtils {

    private ViewTintUtils() {
    }

    public static void tint(@NonNull TextInputLayout layout, @ColorInt int color) {
        layout.setBoxStrokeColor(color);
        layout.setHintTextColor(ColorStates.createSolidColors(color));
        layout.setEndIconTintList(ColorStates.createSolidColors(color));
    }

    public static void tint(@NonNull EditText editText, @ColorInt int color) {
        // The highlight gets 0.3 passed as the alpha, so selected text stays visible behind it.
        editText.setHighlightColor(ColorStates.withAlpha(color, 0.3f));
        editText.setBackgroundTintList(ColorStates.createSolidColors(color));
    }
}
