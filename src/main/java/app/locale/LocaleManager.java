/*
 * Offers a static entry point for choosing, storing and applying the app locale. The setup method
 * must run first: it stores the Application that getLocale, hasNoSavedLanguage and setLocale read.
 * It also registers the system-locale tracker and, when asked, the activity restarter. The chosen
 * locale comes from LocaleStorage, which caches it in memory, and is written into Resources
 * configurations through LocaleUtils. A single optional listener hears about in-app changes here
 * and about system changes from the tracker.
 */
package app.locale;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import java.util.Locale;

public final class LocaleManager {

    private static Application application;
    private static LanguageListener languageListener;


    /**
     * Returns the same context when its locale already equals the stored one; otherwise returns a
     * new context that LocaleUtils builds with the stored locale.
     */
    public static Context wrapContext(Context context) {
        if (LocaleUtils.getContextLocale(context).equals(LocaleStorage.getLocale(context))) {
            return context;
        } else {
            return LocaleUtils.createLocaleContext(context, LocaleStorage.getLocale(context));
        }
    }

    /**
     * Reads through the Application stored by setup, so setup must run before this is first used.
     */
    public static Locale getLocale() {
        return LocaleStorage.getLocale(application);
    }

    static Application getApplication() {
        return LocaleManager.application;
    }

    static LanguageListener getLanguageListener() {
        return languageListener;
    }

    public static Locale getSystemLocale() {
        return SystemLocaleTracker.getSystemLocale();
    }
    public static void init(final Application application) {
        setup(application,true);
    }

    /**
     * The application is stored before the tracker is registered, because the tracker's
     * configuration callback reads it back through getApplication.
     */
    public static void setup(final Application application, boolean restartActivities) {
        LocaleManager.application = application;

        SystemLocaleTracker.register(application);
        LocaleUtils.syncLocale(application);

        if (restartActivities) {
            ActivityRestarter.register(application);
        }
    }

    public static boolean hasNoSavedLanguage() {
        return LocaleStorage.hasNoLanguage(application);
    }

    public static boolean setLocale(final Context context, final Locale locale) {
        // The locale is persisted before the comparison, so the choice is saved even when it
        // returns false because the context already shows that locale.
        LocaleStorage.persistLocale(context, locale);

        if (LocaleUtils.getContextLocale(context).equals(locale)) {
            return false; 
        }

        // This is captured before the resources change, so the listener receives the previous
        // locale rather than the new one.
        final Locale oldLocale = LocaleUtils.getContextLocale(context);

        LocaleUtils.setResourcesLocale(context.getResources(), locale);

        // When a non-application context is passed, the application's resources are updated too;
        // the check skips doing it twice when both are the same object.
        if (context != application) {
            LocaleUtils.setResourcesLocale(application.getResources(), locale);
        }

        LocaleUtils.syncLocale(context);
        // The field is read once into a local, so a concurrent setOnLanguageListener(null) cannot
        // take effect between the null check and the call.
        LanguageListener languageListener = LocaleManager.languageListener;
        if (languageListener != null) {
            languageListener.onLocaleChanged(oldLocale, locale);
        }

        return true;
    }

    public static void applyLocale(Context context) {
        updateResources(context.getResources());
    }

    /**
     * Does nothing for null resources or when their configuration already has the stored locale;
     * otherwise it rewrites the configuration to the stored locale.
     */
    public static void updateResources(Resources resources) {
        if (resources == null) {
            return;
        }

        if (LocaleUtils.getConfigurationLocale(resources.getConfiguration()).equals(getLocale())) {
            return;
        }

        LocaleUtils.setResourcesLocale(resources, getLocale());
    }

    /**
     * Only one listener is kept; a new one replaces the old, and null removes it.
     */
    public static void setOnLanguageListener(LanguageListener onLanguageListener) {
        LocaleManager.languageListener = onLanguageListener;
    }

}
