package com.dorrefen.foreoasianapp.app;

import android.app.Activity;

import java.util.List;

/**
 * The stack of open activities as the device screens ask for it: the one on top, the whole list,
 * and closing from the top. It reads the list that ActivityManager keeps.
 */
public class ActivityStack {

    private static final ActivityStack instance = new ActivityStack();

    public static ActivityStack getInstance() {
        return instance;
    }

    /**
     * The activity on top of the stack, or null when none is open.
     */
    public Activity currentActivity() {
        List<Activity> activities = getActivities();
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public List<Activity> getActivities() {
        return ActivityManager.get().getActivityList();
    }

    /**
     * Finishes the count activities on top of the stack.
     */
    public void finishTop(int count) {
        ActivityManager.get().removeLastActivityNum(count);
    }

    public void finishActivitiesOf(Class<?> cls) {
        ActivityManager.get().finishActivity(cls);
    }

    public void exitApp(Activity activity) {
        ActivityManager.get().exit(activity);
    }
}
