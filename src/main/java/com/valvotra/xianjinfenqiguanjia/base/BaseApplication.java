/*
 * getAppContext returns the Application stored in onCreate, and returns null if it is called
 * before onCreate has run.
 */
package com.valvotra.xianjinfenqiguanjia.base;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for code that has no activity at hand.
 */
public class BaseApplication extends Application {
    private static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }

    public static Context getAppContext() {
        return baseApplication;
    }
}
