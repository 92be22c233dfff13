package com.raltalia.app.application;

import android.app.Application;
import android.content.Context;

/**
 * The application; gives code without a screen the application context.
 */
public class Mayi extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
