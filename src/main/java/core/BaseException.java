/*
 * A checked exception that carries only a message, passed to Exception unchanged.
 */
package core;

/**
 * Base of the app's checked exceptions.
 */
public class BaseException extends Exception {
    public BaseException(final String message) {
        super(message);
    }
}
