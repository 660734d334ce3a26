/*
 * The stack of the app's open activities, kept from the activity life-cycle, so that a logout can
 * finish them all.
 */
package com.valvivio.video.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Stack;

public class AppManager implements Application.ActivityLifecycleCallbacks {

    private static AppManager sInstance;

    private final Stack<Activity> mActivities = new Stack<>();

    public static synchronized AppManager getAppManager() {
        if (sInstance == null) {
            sInstance = new AppManager();
        }
        return sInstance;
    }

    /** Starts keeping the activities of the application (each Robolectric test has its own). */
    public static synchronized void register(Application app) {
        sInstance = new AppManager();
        app.registerActivityLifecycleCallbacks(sInstance);
    }

    /** Finishes every activity on the stack. */
    public void finishAllActivityExa() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.push(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
