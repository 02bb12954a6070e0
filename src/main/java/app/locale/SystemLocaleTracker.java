package app.locale;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Follows the device locale through application configuration callbacks. The static field starts
 * from the system Resources configuration when the class loads. Each callback first pushes the new
 * configuration to the application, and only acts further if the locale changed: it records the
 * new locale, resets the stored locale when the user saved none, and notifies the listener.
 */
final class SystemLocaleTracker implements ComponentCallbacks {

    static private volatile Locale systemLocale = LocaleUtils.getConfigurationLocale(Resources.getSystem().getConfiguration());

    static Locale getSystemLocale() {
        return systemLocale;
    }

    static void register(final Application application) {
        application.registerComponentCallbacks(new SystemLocaleTracker());
    }

    @Override
    public void onConfigurationChanged(final Configuration configuration) {
        final Locale newLocale = LocaleUtils.getConfigurationLocale(configuration);
        final Locale oldLocale = systemLocale;

        // This runs before the equality check, so every configuration change reaches the
        // application, not only locale changes.
        LocaleUtils.updateConfiguration(LocaleManager.getApplication(), configuration);

        if (newLocale.equals(oldLocale)) {
            return;
        }

        // This must be set before clearLocale, which copies LocaleManager.getSystemLocale(), so
        // the cache picks up the new locale rather than the old one.
        systemLocale = newLocale;

        // If we were not using the system language set by the user, refresh it according to the
        // system language
        if (LocaleStorage.hasNoLanguage(LocaleManager.getApplication())) {
            LocaleStorage.clearLocale(LocaleManager.getApplication());
        }
        LanguageListener languageListener = LocaleManager.getLanguageListener();
        if (languageListener != null) {
            languageListener.onSystemLocaleChanged(oldLocale, newLocale);
        }
    }

    /**
     * Low-memory events need no handling here, so this is intentionally empty.
     */
    @Override
    public void onLowMemory() {
    }
}
