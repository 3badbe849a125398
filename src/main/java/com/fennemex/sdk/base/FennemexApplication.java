/*
 * Saves the application context in a static field and starts the shared TaskThread worker in
 * onCreate, so SDK code can reach both without a Context argument.
 */
package com.fennemex.sdk.base;

import android.app.Application;
import android.content.Context;

public class FennemexApplication extends Application {
    private static Context appContext;

    public static TaskThread worker;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        appContext = getApplicationContext();
        worker = new TaskThread();
        worker.start();
        super.onCreate();
    }

}
