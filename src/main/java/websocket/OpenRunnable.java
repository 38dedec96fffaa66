package websocket;

public class OpenRunnable implements Runnable {

    public final WebSocketClient.Connection parent;

    public OpenRunnable(WebSocketClient.Connection parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Cancel the open timeout without interrupting it before marking the client opened.
        parent.client.timeoutFuture.cancel(false);

        parent.client.opened = true;

        // A close asked for while connecting could not reach the socket yet, so end it now.
        if (parent.client.closing) {
            parent.close();
            return;
        }

        if (parent.client.logger.isLoggable()) {
            parent.client.logger.log("websocket opened", null);
        }

        parent.client.resetKeepAlive();
    }
}
