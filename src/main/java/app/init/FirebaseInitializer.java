package app.init;

import app.support.HolderCompanion;

import com.google.firebase.FirebaseApp;

public final class FirebaseInitializer implements app.startup.Startup.Initializer {

    @Override
    public void initialize() {
        // Touches the holder class, then has the default Firebase app
        // create the holder component.
        HolderCompanion companion = RemoteConfigHolder.companion;
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        RemoteConfigHolder holder = firebaseApp.get(RemoteConfigHolder.class);
    }

}
