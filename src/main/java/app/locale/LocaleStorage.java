/*
 * Saves the chosen language and country in the private preferences file "language_setting" and
 * keeps a volatile in-memory copy of the resulting Locale. getLocale fills the cache on first use
 * from the preferences, or from the context's current locale when no language was saved.
 * persistLocale and clearLocale update the cache before writing, so later reads see the new value
 * at once.
 */
package app.locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Locale;

final class LocaleStorage {

    private static String preferenceName = "language_setting";

    private static volatile Locale
            cachedLocale;

    static void clearLocale(final Context context) {
        cachedLocale = LocaleManager.getSystemLocale();
        getPreferences(context).edit()
                .remove("key_language")
                .remove("key_country")
                .apply();
    }

    /**
     * After the first call, this returns the cached value without touching preferences until
     * persistLocale or clearLocale replaces it.
     */
    static Locale getLocale(final Context context) {
        if (cachedLocale == null) {
            SharedPreferences preferences = getPreferences(context);
            String language = preferences.getString("key_language", null);
            String country = preferences.getString("key_country", null);

            Locale locale;
            // For example, a saved language "fr" with country "CA" yields fr_CA, while an empty or
            // missing language falls back to the context's locale.
            if (!TextUtils.isEmpty(language)) {
                locale = new Locale(language, country);
            } else {
                locale = LocaleUtils.getContextLocale(context);
            }
            cachedLocale = locale;
        }

        return cachedLocale;
    }

    private static SharedPreferences getPreferences(final Context context) {
        return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    /**
     * Checks the preferences directly rather than the cache, so it stays true after clearLocale
     * even though the cache then holds a locale.
     */
    public static boolean hasNoLanguage (final Context context){
        SharedPreferences preferences = getPreferences(context);
        String language = preferences.getString("key_language", null);

        return (language == null || "".equals(language));
    }

    static void persistLocale(final Context context, final Locale locale) {
        cachedLocale = locale;
        // apply writes asynchronously; the cache assignment above makes the new locale visible
        // immediately regardless.
        getPreferences(context).edit()
                .putString("key_language", locale.getLanguage())
                .putString("key_country", locale.getCountry())
                .apply();
    }
}
