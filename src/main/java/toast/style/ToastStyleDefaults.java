/*
 * Static fallbacks for an IToastStyle that ignore the style passed in. They give centered toasts
 * with zero x and y offsets and zero horizontal and vertical margins.
 */
package toast.style;

import android.view.Gravity;

import com.hjq.toast.config.IToastStyle;

public abstract class ToastStyleDefaults {

    public static int getGravity(IToastStyle style) {
        return Gravity.CENTER;
    }

    public static int getXOffset(IToastStyle style) {
        return 0;
    }

    public static int getYOffset(IToastStyle style) {
        return 0;
    }

    public static float getHorizontalMargin(IToastStyle style) {
        return 0;
    }

    public static float getVerticalMargin(IToastStyle style) {
        return 0;
    }

}
