/*
 * Static helpers that register a back-invoked callback at a fixed priority and report the ordinals
 * of the four ICU hour-cycle constants.
 */
package app.platform;

import android.icu.text.DateFormat;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class OnBackHelper {
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // Higher-priority callbacks receive back events before lower ones, so this value decides
        // ordering against other registered callbacks.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static int hourCycle11Ordinal() {
        // An ordinal is the position in the enum's declaration, not a fixed API constant.
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }

    public static int hourCycle12Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
    }

    public static int hourCycle23Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
    }

    public static int hourCycle24Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
    }
}
