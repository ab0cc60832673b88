/*
 * Link movement method that also shows press feedback on a view. The constructor makes the view
 * clickable and focusable and, on API 23 and above, gives it the theme's selectable background as
 * its foreground. Touch down stores the foreground's drawable state and sets it pressed, and touch
 * up or cancel restores the stored state. Every event is then passed on to the standard link
 * handling.
 */
package im.crisp.client.internal.link;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

public final class PressedLinkMovementMethod extends LinkMovementMethod {
    private final View view;
    /**
     * Foreground state saved on touch down; null when nothing is waiting to be restored.
     */
    private int[] pressedState;

    public PressedLinkMovementMethod(@NonNull View view) {
        super();

        this.view = view;

        view.setClickable(true);
        view.setFocusable(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Context context = view.getContext();
            Resources.Theme theme = context.getTheme();

            TypedValue attribute = new TypedValue();
            // Passing true follows references, so resourceId names the drawable itself.
            theme.resolveAttribute(android.R.attr.selectableItemBackground, attribute, true);

            int id = attribute.resourceId;
            if (id != 0) {
                Resources resources = context.getResources();
                Drawable rippleDrawable = ResourcesCompat.getDrawable(resources, id, theme);

                view.setForeground(rippleDrawable);
            }
        }
    }

    private void clearPressedState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (pressedState != null) {
                view.getForeground().setState(pressedState);
                // Cleared so a second up or cancel does not restore again.
                pressedState = null;
            }
        }
    }

    private void setPressedState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Drawable foreground = view.getForeground();

            pressedState = foreground.getState();
            // Any touch down shows the pressed look, whether or not it lands on a link.
            foreground.setState(new int[] {
                android.R.attr.state_enabled,
                android.R.attr.state_pressed,
            });
        }
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressedState();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                clearPressedState();
                break;
        }

        return super.onTouchEvent(widget, buffer, event);
    }
}
