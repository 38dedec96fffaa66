package websocket;

public class MessageRunnable implements Runnable {

    public final WebSocketClient.Connection parent;
    public final String message;

    public MessageRunnable(WebSocketClient.Connection parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        WebSocketClient client = parent.client;
        String msg = this.message;

        // Messages arriving during close are dropped before the retry state is reset.
        if (client.closing) {
            return;
        }

        client.resetRetry();

        // While a retry is scheduled, every message is delivered as-is, numeric ones included.
        final int blockDelay = (client.retryFuture != null ? 1 : 0);
        if (blockDelay != 0) {
            client.onMessage(msg);
            return;
        }

        // Short numeric messages carry a count instead of a payload
        int wait = 0;
        String strippedMsg = null;

        // Up to six characters parsing as an int, e.g. "30", call scheduleRetry(30) and are not
        // delivered. "0" or "-5" do neither.
        if (msg.length() <= 6) {
            try {
                wait = Integer.parseInt(msg);
                strippedMsg = null;
            } catch (NumberFormatException e) {
                wait = 1;
                strippedMsg = msg;
            }
        } else {
            wait = 1;
            strippedMsg = msg;
        }

        if (wait > 0) {
            client.scheduleRetry(wait);
        }

        if (strippedMsg != null) {
            client.onMessage(strippedMsg);
        }
    }
}
