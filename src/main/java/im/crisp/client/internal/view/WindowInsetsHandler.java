/*
 * Pads a view by the combined system-bar and keyboard insets and consumes them, after turning off
 * the window's own fitting so the app receives those insets itself. The handler is registered as
 * the view's insets listener and as its insets-animation callback, but only onApplyWindowInsets
 * sets padding.
 */
package im.crisp.client.internal.view;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

/**
 * Keeps the chat sheet clear of the system bars and the keyboard: the overlay view is padded by
 * their insets, also while the keyboard animates.
 */
public final class WindowInsetsHandler extends WindowInsetsAnimationCompat.Callback implements OnApplyWindowInsetsListener {

    public WindowInsetsHandler(@NonNull Window window) {
        // DISPATCH_MODE_CONTINUE_ON_SUBTREE lets child views still receive the animation callbacks
        // after this one.
        super(DISPATCH_MODE_CONTINUE_ON_SUBTREE);
        // With decor fitting off, content is laid out under the bars and the keyboard, so the
        // padding set below is what keeps it clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false);
    }

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
        // The union of both types takes the larger value per side. For example, a 48 px navigation
        // bar and a 300 px open keyboard give a bottom padding of 300.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // CONSUMED stops the insets from reaching child views, so they are not padded a second
        // time.
        return WindowInsetsCompat.CONSUMED;
    }

    @NonNull
    @Override
    public WindowInsetsCompat onProgress(@NonNull WindowInsetsCompat insets, @NonNull List<WindowInsetsAnimationCompat> runningAnimations) {
        return insets;
    }
}
