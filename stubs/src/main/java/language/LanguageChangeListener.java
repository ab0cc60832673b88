package language;

import java.util.Locale;

/** Stand-in for the language library's listener of app and system locale changes. */
public interface LanguageChangeListener {
    void onAppLocaleChange(Locale oldLocale, Locale newLocale);

    void onSystemLocaleChange(Locale oldLocale, Locale newLocale);
}
