/*
 * Stores the running Application in a static field during onCreate and builds the shared
 * preferences helper from it, so both statics are null until onCreate has run.
 */
package com.sydanix.easykannadatyping;

import android.content.Context;

import ads.manager.SharedPrefsHelper;

public class Application extends android.app.Application {

    public static Application instance;
    public static SharedPrefsHelper prefsManager;

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        prefsManager = SharedPrefsHelper.getInstance(this);
    }
}
