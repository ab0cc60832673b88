package im.crisp.client.internal.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * KeyUtils
 *
 * Utility class providing methods to manage keyboard UI states.
 */
public final class KeyUtils {
    /**
     * Hide keyboard from the screen for the specified view.
     *
     * @param view The view where state should be applied on.
     */
    public static void hideKeyboard(@Nullable View view) {
        // A null view gives no context, so the call does nothing.
        final Context context = view != null ? view.getContext() : null;
        if (context != null) {
            InputMethodManager imm = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
            // Flag 0 requests no special hiding behaviour for the window that holds the view.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Test if device has a hardware keyboard that is not hidden.
     *
     * @param view The view whose context is checked.
     *
     * @return A hardware keyboard is available and not hidden.
     */
    public static boolean isUsingHardwareKeyboard(@NonNull View view) {
        final Context context = view.getContext();
        // A null context reports false.
        if (context == null) {
            return false;
        }
        return hasHardwareKeyboard(context);
    }

    /**
     * Show keyboard for the specified view, unless a hardware keyboard is available and not hidden.
     *
     * @param view The view where state should be applied on.
     */
    public static void showKeyboard(@NonNull View view) {
        final Context context = view.getContext();
        // Soft input is requested only when hasHardwareKeyboard returns false.
        if (context != null && !hasHardwareKeyboard(context)) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT is a request the system may decline; it does not force the keyboard.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Utility method to determine if client context has a hardware keyboard that is not hidden.
     *
     * @param context Application context.
     *
     * @return A hardware keyboard is available and not hidden.
     */
    private static boolean hasHardwareKeyboard(@NonNull Context context) {
        final Configuration config = context.getResources().getConfiguration();

        // True only when a physical keyboard exists and is currently exposed. KEYBOARD_NOKEYS or a
        // hidden keyboard gives false.
        return config.keyboard != Configuration.KEYBOARD_NOKEYS && config.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO;
    }
}
