package com.base.baselibrary.util;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The app's open activities, in the order they were created.
 */
public final class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    /**
     * An open activity of the class, or null when none is open.
     */
    public synchronized Activity getActivity(Class<?> cls) {
        for (Activity activity : openActivities()) {
            if (activity.getClass() == cls) {
                return activity;
            }
        }
        return null;
    }

    /**
     * The activity opened last that is still open, or null.
     */
    public synchronized Activity currentActivity() {
        List<Activity> open = openActivities();
        return open.isEmpty() ? null : open.get(open.size() - 1);
    }

    /**
     * Finishes every open activity, which ends the app.
     */
    public synchronized void exit(Context context) {
        for (Activity activity : openActivities()) {
            activity.finish();
        }
        activities.clear();
    }

    private List<Activity> openActivities() {
        List<Activity> open = new ArrayList<>();
        for (Iterator<WeakReference<Activity>> it = activities.iterator(); it.hasNext(); ) {
            Activity activity = it.next().get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                it.remove();
            } else {
                open.add(activity);
            }
        }
        return open;
    }
}
