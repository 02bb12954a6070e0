package app.locale;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Reads and applies the locale of contexts, configurations and resources.
 */
final class LocaleUtils {

    static Locale getContextLocale(Context context) {
        return getConfigurationLocale(context.getResources().getConfiguration());
    }

    /**
     * The first locale of the configuration; from Android N on that is the head of its list.
     */
    static Locale getConfigurationLocale(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return configuration.getLocales().get(0);
        }
        return configuration.locale;
    }

    /**
     * A context over a copy of the configuration with locale set; the given context is left as
     * it is.
     */
    static Context createLocaleContext(Context context, Locale locale) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        applyLocale(configuration, locale);
        return context.createConfigurationContext(configuration);
    }

    static void setResourcesLocale(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        applyLocale(configuration, locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Makes the saved locale the default one and the one of the context's resources.
     */
    static void syncLocale(Context context) {
        Locale locale = LocaleStorage.getLocale(context);
        Locale.setDefault(locale);
        setResourcesLocale(context.getResources(), locale);
    }

    /**
     * Applies a new system configuration to the application resources while keeping the saved
     * locale, so a change such as a rotation does not switch the app back to the system language.
     */
    static void updateConfiguration(Application application, Configuration newConfig) {
        Configuration configuration = new Configuration(newConfig);
        applyLocale(configuration, LocaleStorage.getLocale(application));
        Resources resources = application.getResources();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private static void applyLocale(Configuration configuration, Locale locale) {
        configuration.setLocale(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocales(new LocaleList(locale));
        }
    }
}
