/*
 * Keeps one process-wide stack of live activities, so any code can finish the top one, one by
 * class, all except one class, or all of them before the process exits. The list is a static field
 * shared by every caller. The singleton instance exists only to reach addActivity and
 * removeActivity; the other methods are static. Each activity must be registered with addActivity
 * before the finishing methods can reach it. Each finishing method both calls finish() and removes
 * the entry from the list.
 */
package app.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.Stack;

public class ActivityStack {
    private static final Stack<Activity> activities = new Stack<>();

    private ActivityStack() {
    }

    private static class SingletonHolder {
        private static final ActivityStack instance = new ActivityStack();
    }

    public static final ActivityStack getInstance() {
        return SingletonHolder.instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Finishes every registered activity, kills this package's background processes, then ends the
     * process with status 0. Any exception is swallowed, so a failure before System.exit leaves
     * the process running.
     */
    public static void exitApp(Context context) {
        try {
            ActivityStack.finishAll();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.killBackgroundProcesses(context.getPackageName());
            System.exit(0);
        } catch (Exception e) { }
    }

    /**
     * lastElement throws NoSuchElementException on an empty stack, so at least one activity must
     * be registered.
     */
    public static void finishTop() {
        Stack<Activity> activityStack = activities;
        activityStack.lastElement().finish();
        activityStack.pop();
    }
    
    public static void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }

    /**
     * If several instances of the class are registered, the last match, the one nearest the top,
     * is finished. With no match, temp stays null and finishActivity does nothing.
     */
    public static void finishActivityByClass(Class<?> cls) {
        Activity temp = null;
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) {
                temp = activity;
            }
        }
        finishActivity(temp);
    }

    public static void finishAll() {
        // finish() does not remove entries here, so indexes stay stable during the loop; clear()
        // empties the list afterwards.
        for (int i = 0; i < activities.size(); i++) {
            if (activities.get(i) != null) {
                activities.get(i).finish();
            }
        }
        activities.clear();
    }
    
    public void removeActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }

    public static void finishOthers(Class<?> cls) {
        for (int i = 0; i < activities.size(); i++) {
            Activity activity = activities.get(i);
            if (activity != null && !activity.getClass().equals(cls)) {
                activities.get(i).finish();
                activities.remove(activity);
                // Removing shifts the next element into slot i, so i is stepped back to examine
                // it. Example: with [A, B, C] and cls of A, B is removed, C moves to index 1, and
                // i returns to 1.
                i--;
            }
        }
    }
}
