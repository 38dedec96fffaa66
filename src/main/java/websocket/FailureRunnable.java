/*
 * Runs when the transport fails. A failure caused by EOFException is logged as reaching end of
 * stream without the exception; any other failure is logged with the exception attached. In both
 * cases the client is then released.
 */
package websocket;

import java.io.EOFException;

public class FailureRunnable implements Runnable {

    public final WebSocketClient.Connection parent;
    public final transport.TransportException error;

    public FailureRunnable(WebSocketClient.Connection parent, transport.TransportException error) {
        this.parent = parent;
        this.error = error;
    }

    @Override
    public void run() {
        if (error.getCause() != null && error.getCause() instanceof EOFException) {
            parent.client.logger.log("WebSocket reached EOF.", null);
        } else {
            parent.client.logger.log("WebSocket error.", error);
        }

        // Release happens after logging on both paths, so every failure ends the client.
        WebSocketClient.release(parent.client);
    }
}
