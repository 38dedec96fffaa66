/*
 * Runs when a connection closes. It logs "closed" only if the client's logger allows it, then
 * passes the client to WebSocketClient.release.
 */
package websocket;

public class CloseRunnable implements Runnable {

    public final WebSocketClient.Connection parent;

    public CloseRunnable(WebSocketClient.Connection parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (parent.client.logger.isLoggable()) {
            parent.client.logger.log("closed", null);
        }

        WebSocketClient.release(parent.client);
    }
}
