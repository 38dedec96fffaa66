/*
 * Runs once per process, before any activity, setting up the default FirebaseApp and then the
 * start-up initializers, in that order.
 */
package id.talmenix.dmmdassist;

import android.app.Application;

import app.init.FirebaseInitializer;
import app.startup.Startup;

import com.google.firebase.FirebaseApp;

/**
 * The app's start: initialises the default FirebaseApp from the string resources, then runs the
 * start-up initializers once.
 */
public class DMMDAssistApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Must stay first so that the default app exists before any initializer runs.
        FirebaseApp.initializeApp(this);
        Startup.run(new FirebaseInitializer());
    }
}
