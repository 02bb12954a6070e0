/*
 * Receives old and new locales; system changes and in-app changes arrive separately.
 */
package app.locale;

import java.util.Locale;

public interface LanguageListener {

    public void onSystemLocaleChanged(final Locale oldLocale, final Locale newLocale);

    public void onLocaleChanged(final Locale oldLocale, final Locale newLocale);
}
