package com.base.baselibrary;

import android.app.Application;
import android.content.Context;

/**
 * Base application of the library: keeps the one Application instance for static access.
 */
public class App extends Application {

    private static App app;

    public static App getApp() {
        return app;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set this early so code that runs before onCreate (MultiDex, static initialisers) can use it.
        app = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }
}
