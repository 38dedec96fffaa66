/*
 * Exposes one holder component to Firebase's component runtime. The nested registrar returns a
 * list that tells the runtime how to build a holder, and the runtime uses that factory for the
 * instance it hands out.
 */
package app.init;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

/**
 * A Firebase component; the default FirebaseApp creates one and hands the same one out on every get.
 */
public final class RemoteConfigHolder {
    /**
     * Named in the manifest, so that firebase-common discovers the holder's component.
     */
    public static final class Registrar implements ComponentRegistrar {
        @Override
        public List<Component<?>> getComponents() {
            // The factory ignores the container, so a holder depends on no other component;
            // singletonList gives an immutable one-element list.
            return Collections.<Component<?>>singletonList(
                    Component.builder(RemoteConfigHolder.class).factory(container -> new RemoteConfigHolder()).build());
        }
    }
}
