/*
 * Wraps a transport failure in a checked exception; the websocket client passes the library's
 * error through it.
 */
package transport;

/**
 * An error reported by the transport; the original error is the cause.
 */
public class TransportException extends Exception {
    public TransportException(final Throwable cause) {
        super(cause);
    }
}
