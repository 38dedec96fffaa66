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

        // Messages arriving during close are dropped before the keep-alive is reset.
        if (client.closing) {
            return;
        }

        client.resetKeepAlive();

        // While a payload's parts are coming in, every message is one of them, numeric ones
        // included.
        if (client.pendingPayload != null) {
            client.onMessage(msg);
            return;
        }

        // Short numeric messages carry a count instead of a payload
        int partCount = 0;
        String strippedMsg = null;

        // Up to six characters parsing as an int, e.g. "30", call startPayload(30) and are not
        // delivered. "0" or "-5" do neither.
        if (msg.length() <= 6) {
            try {
                partCount = Integer.parseInt(msg);
                strippedMsg = null;
            } catch (NumberFormatException e) {
                partCount = 1;
                strippedMsg = msg;
            }
        } else {
            partCount = 1;
            strippedMsg = msg;
        }

        if (partCount > 0) {
            client.startPayload(partCount);
        }

        if (strippedMsg != null) {
            client.onMessage(strippedMsg);
        }
    }
}
