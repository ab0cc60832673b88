package locale;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * Stand-in for the language library's settings (served only outside Maven Central): the chosen app locale,
 * kept in the app's preferences; no choice means following the system's locale.
 */
public final class LocaleSettings {
    private static final String PREFS = "language_setting";
    private static final String KEY_LANGUAGE = "key_language";
    private static final String KEY_COUNTRY = "key_country";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isFollowSystem(Context context) {
        return !prefs(context).contains(KEY_LANGUAGE);
    }

    public static Locale getAppLocale(Context context) {
        SharedPreferences prefs = prefs(context);
        String language = prefs.getString(KEY_LANGUAGE, null);
        return language == null ? null : new Locale(language, prefs.getString(KEY_COUNTRY, ""));
    }

    public static void setAppLocale(Context context, Locale locale) {
        if (locale == null) {
            prefs(context).edit().remove(KEY_LANGUAGE).remove(KEY_COUNTRY).apply();
        } else {
            prefs(context).edit().putString(KEY_LANGUAGE, locale.getLanguage())
                    .putString(KEY_COUNTRY, locale.getCountry()).apply();
        }
    }
}
