package app.init;

import com.google.firebase.FirebaseApp;

public final class FirebaseInitializer implements app.startup.Startup.Initializer {

    @Override
    public void initialize() {
        // Has the default Firebase app create the holder component.
        FirebaseApp.getInstance().get(RemoteConfigHolder.class);
    }

}
