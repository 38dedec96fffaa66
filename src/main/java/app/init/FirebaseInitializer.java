package app.init;

import app.support.HolderCompanion;

public final class FirebaseInitializer implements app.startup.Startup.Initializer {

    @Override
    public void initialize() {
        // Touches the holder class, then has the default Firebase app
        // create the holder component.
        HolderCompanion companion = RemoteConfigHolder.companion;
        com.google.firebase.a_2 firebaseApp = com.google.firebase.a_2.c();
        firebaseApp.a();
        RemoteConfigHolder holder = firebaseApp.d.a(RemoteConfigHolder.class);
    }

}
