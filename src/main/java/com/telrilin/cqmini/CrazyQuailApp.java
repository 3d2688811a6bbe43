/*
 * Application class whose Hilt-generated base sets up dependency injection when the app starts.
 */
package com.telrilin.cqmini;

import dagger.hilt.android.HiltAndroidApp;

@HiltAndroidApp
public class CrazyQuailApp extends Hilt_CrazyQuailApp {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
