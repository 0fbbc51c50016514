/*
 * Application.onCreate runs before any activity starts, so it stores the Application in a static
 * field, runs AppInitializer and opens the shared preferences for later static use.
 */
package com.elrodor.babypicsfree;

import android.app.Application;
import android.content.Context;

import unnamed.AppInitializer;

/**
 * General configuration class for the Application
 */

public class mApp extends Application {

    public static Context instance;
    @Override
    public void onCreate() {
        super.onCreate();
        instance=this;
        AppInitializer.init(this);
        ShardPrefranceManager.initPreferences(this);
    }
}
