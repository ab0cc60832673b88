/*
 * Two static LocaleList calls kept out of their callers: one reads the default locale list, the
 * other builds a list from an array, keeping its order.
 */
package kotlinx.coroutines.future;

import android.os.LocaleList;

import java.util.Locale;

/** R8's outline of the LocaleList calls that App makes on Android 13 and later. */
public final class OooO00o_2 {
    public static LocaleList OooOOO0() {
        return LocaleList.getDefault();
    }

    public static LocaleList OooO0O0(Locale[] locales) {
        return new LocaleList(locales);
    }
}
