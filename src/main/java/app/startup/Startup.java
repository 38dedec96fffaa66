/*
 * Runs start-up work synchronously on the caller's thread, in argument order; an exception from
 * one initializer propagates and stops the ones after it.
 */
package app.startup;

public final class Startup {

    /**
     * A piece of work the app runs once at start.
     */
    public interface Initializer {
        void initialize();
    }

    public static void run(Initializer... initializers) {
        for (Initializer initializer : initializers) {
            initializer.initialize();
        }
    }
}
