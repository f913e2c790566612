/*
 * Application subclass that runs once per process start: after the framework's onCreate it
 * constructs an AppInitializer for its constructor's side effects.
 */
package velsario.cricketliveline.cricketscore.adapter;

import android.app.Application;

import app.cricket.splash.init.AppInitializer;

public class MyApplication extends Application {

    private static final String TAG = MyApplication.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();

        // The instance is not stored, so nothing keeps a reference to it after construction.
        new AppInitializer();
    }
}
