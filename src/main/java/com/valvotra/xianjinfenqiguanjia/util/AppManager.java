/*
 * A lazily created singleton over one static stack of activities. Screens register with
 * addActivity and unregister with removeActivity. finishAllActivity finishes every registered
 * activity and empties the stack.
 */
package com.valvotra.xianjinfenqiguanjia.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The open screens, so that all of them can be closed at once.
 */
public class AppManager {
    private static final Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // The same activity added twice is stored twice, and remove drops only its first
        // occurrence.
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public void finishAllActivity() {
        // Iterating a copy keeps the loop valid even if finish() leads to removeActivity changing
        // the stack during the loop.
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }
}
