/*
 * Initialises PrefsHelper once, as the application is created and before any activity runs.
 */
package com.supereazydating.speoiw;

import android.app.Application;

import app.prefs.PrefsHelper;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PrefsHelper.init(this);
    }
}
