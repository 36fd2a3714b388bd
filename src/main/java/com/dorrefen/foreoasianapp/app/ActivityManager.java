package com.dorrefen.foreoasianapp.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities in the order they were created. BaseActivity reports its
 * lifecycle here: an activity is added in onCreate and removed when it finishes or is destroyed.
 */
public class ActivityManager {

    private static ActivityManager instance;

    private final List<Activity> activityList = new ArrayList<>();

    public static synchronized ActivityManager get() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void onCreate(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * The activity has called finish itself.
     */
    public void finish(Activity activity) {
        activityList.remove(activity);
    }

    public List<Activity> getActivityList() {
        return activityList;
    }

    /**
     * Finishes the num most recently created activities, the current one first.
     */
    public void removeLastActivityNum(int num) {
        for (int i = 0; i < num && !activityList.isEmpty(); i++) {
            Activity activity = activityList.remove(activityList.size() - 1);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity of the given class.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityList)) {
            if (activity.getClass().equals(cls)) {
                activityList.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * Leaves the app: every open activity is finished, the given one too.
     */
    public void exit(Activity activity) {
        for (Activity open : new ArrayList<>(activityList)) {
            if (!open.isFinishing()) {
                open.finish();
            }
        }
        activityList.clear();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
