package app.locale;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Gives every activity the saved locale when it is created, and recreates an activity that comes
 * back to the foreground still showing another locale, e.g. after the language was changed on a
 * later screen.
 */
final class ActivityRestarter implements Application.ActivityLifecycleCallbacks {

    static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityRestarter());
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        LocaleManager.applyLocale(activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (!LocaleUtils.getContextLocale(activity).equals(LocaleManager.getLocale())) {
            activity.recreate();
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
