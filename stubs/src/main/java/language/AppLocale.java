package language;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

import locale.LocaleSettings;

/**
 * Stand-in for the language library (served only outside Maven Central): applies the app's chosen locale
 * (LocaleSettings) to contexts and resources, and tells the listener when the app or system locale changes.
 */
public final class AppLocale {
    public static Application application;
    static LanguageChangeListener listener;
    static Locale lastSystemLocale = Resources.getSystem().getConfiguration().getLocales().get(0);

    public static void setOnLanguageListener(LanguageChangeListener languageListener) {
        listener = languageListener;
    }

    public static Locale systemLocale(Context context) {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    public static Locale appLocale(Context context) {
        Locale chosen = LocaleSettings.getAppLocale(context);
        return chosen != null ? chosen : systemLocale(context);
    }

    /** A context whose resources use the app's locale. */
    public static Context wrapContext(Context base) {
        Locale locale = appLocale(base);
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocales(new LocaleList(locale));
        return base.createConfigurationContext(config);
    }

    /** Applies the app's locale to resources in place (activities and the application). */
    @SuppressWarnings("deprecation")
    static void applyLocale(Context context) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        Locale locale = appLocale(context);
        if (locale.equals(config.getLocales().get(0))) return;
        config.setLocales(new LocaleList(locale));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /** Called when the system's locale changed: tells the listener, and re-applies the app's locale. */
    public static void systemLocaleChanged(Context context) {
        Locale old = lastSystemLocale;
        lastSystemLocale = systemLocale(context);
        if (application != null) applyLocale(application);
        if (listener != null && !old.equals(lastSystemLocale)) listener.onSystemLocaleChange(old, lastSystemLocale);
    }

    /** Chooses the app's locale (null: follow the system) and tells the listener. */
    public static void setAppLocale(Context context, Locale locale) {
        Locale old = appLocale(context);
        LocaleSettings.setAppLocale(context, locale);
        if (application != null) applyLocale(application);
        Locale now = appLocale(context);
        if (listener != null && !old.equals(now)) listener.onAppLocaleChange(old, now);
    }
}
