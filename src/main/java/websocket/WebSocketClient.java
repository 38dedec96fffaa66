/*
 * Wraps the Java-WebSocket library's client. Connection receives the library's callbacks and posts
 * them as runnables to a single-thread scheduled executor, where the open timeout, the keep-alive,
 * message assembly and release also run; this is why the shared fields are plain, apart from the
 * volatile closing flag that close sets from the caller's thread. open schedules the timeout and
 * connects. Payloads split into parts are rebuilt through startPayload and onMessage. release is
 * the one path that stops everything and shuts the executor down.
 */
package websocket;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import org.java_websocket.handshake.ServerHandshake;

import errors.WebSocketException;

/**
 * Client side of a websocket. Every event runs on the client's own single thread, in order.
 * Short numeric messages announce how many parts make up the next payload; "0" is a keep-alive.
 */
public class WebSocketClient {

    /** Receives whole payloads and hears once when the connection has ended. */
    public interface Listener {
        void onMessage(String payload);

        void onClosed();
    }

    /** Logging used by the event handlers, backed by java.util.logging. */
    static final class Log {
        private final java.util.logging.Logger jul = java.util.logging.Logger.getLogger("websocket");

        boolean isLoggable() {
            return jul.isLoggable(Level.FINE);
        }

        /**
         * Messages without an error log at FINE and those with one at WARNING, so isLoggable tells
         * whether the FINE output would appear.
         */
        void log(String message, Throwable error) {
            jul.log(error == null ? Level.FINE : Level.WARNING, message, error);
        }
    }

    /** A payload being put together from a known number of parts. */
    static final class Pending {
        /**
         * Number of parts announced for this payload; received counts those appended so far.
         */
        final int expected;
        final StringBuilder parts = new StringBuilder();
        int received;

        Pending(int expected) {
            this.expected = expected;
        }
    }

    /** The transport's side: turns its events into runnables on the client's executor. */
    public static class Connection extends org.java_websocket.client.WebSocketClient {

        /**
         * The owning client, whose executor receives every posted event.
         */
        final WebSocketClient client;

        Connection(WebSocketClient client, URI uri) {
            super(uri);
            this.client = client;
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            post(new OpenRunnable(this));
        }

        @Override
        public void onMessage(String message) {
            post(new MessageRunnable(this, message));
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            post(new CloseRunnable(this));
        }

        @Override
        public void onError(Exception ex) {
            post(new FailureRunnable(this, new transport.TransportException(ex)));
        }

        private void post(Runnable task) {
            try {
                client.executor.execute(task);
            } catch (RejectedExecutionException e) {
                // Already released: nothing will listen, so end the connection.
                close();
            }
        }
    }

    /**
     * Delay in milliseconds before open gives up; it is read when open schedules the timeout, so a
     * change must come before open.
     */
    long openTimeoutMillis = 10000;
    /**
     * Both the first delay and the gap between keep-alive messages, in milliseconds.
     */
    long keepAliveMillis = 30000;

    final Log logger = new Log();
    /**
     * One daemon thread, so a client that is never released does not keep the JVM from exiting.
     */
    final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "websocket");
        thread.setDaemon(true);
        return thread;
    });

    private final Listener listener;
    private final Connection connection;
    private ScheduledFuture<?> keepAliveFuture;
    /**
     * Set only by release, on the executor, so later release calls do nothing.
     */
    private boolean released;

    /**
     * Volatile so a write from close on the caller's thread becomes visible to other threads.
     */
    volatile boolean closing;
    /**
     * Checked by the open timeout; if it is still false at that point, the client is released.
     */
    boolean opened;
    ScheduledFuture<?> timeoutFuture;
    /**
     * Non-null while a payload of several parts is being assembled; release clears it.
     */
    Pending pendingPayload;

    public WebSocketClient(String address, Listener listener) throws WebSocketException {
        URI uri;
        try {
            uri = new URI(address);
        } catch (URISyntaxException e) {
            throw new WebSocketException("Not a websocket address: " + address);
        }
        if (!("ws".equals(uri.getScheme()) || "wss".equals(uri.getScheme())) || uri.getHost() == null) {
            throw new WebSocketException("Not a websocket address: " + address);
        }
        this.listener = listener;
        this.connection = new Connection(this, uri);
    }

    /** Starts connecting; gives up if not opened within the open timeout. */
    public void open() {
        // The timeout is scheduled before connecting, so it also covers a connect that never
        // reports back.
        timeoutFuture = executor.schedule(() -> {
            if (!opened) {
                logger.log("WebSocket open timed out.", null);
                release(this);
            }
        }, openTimeoutMillis, TimeUnit.MILLISECONDS);
        // The library's connect starts the handshake without blocking; completion arrives through
        // onOpen.
        connection.connect();
    }

    public void close() {
        closing = true;
        connection.close();
    }

    /** Re-arms the keep-alive, which sends "0" after a quiet spell. */
    void resetKeepAlive() {
        // Cancelling the previous schedule first keeps a single keep-alive task; cancel(false)
        // lets a send already in progress finish.
        if (keepAliveFuture != null) {
            keepAliveFuture.cancel(false);
        }
        keepAliveFuture = executor.scheduleWithFixedDelay(() -> {
            // Skips sending while the connection is not open; the task keeps running until it is
            // cancelled.
            if (connection.isOpen()) {
                connection.send("0");
            }
        }, keepAliveMillis, keepAliveMillis, TimeUnit.MILLISECONDS);
    }

    /** Starts a payload of count parts. */
    void startPayload(int count) {
        // Replaces any unfinished payload, dropping its parts.
        pendingPayload = new Pending(count);
    }

    /** Adds a part; once all have come, the joined payload goes to the listener. */
    void onMessage(String part) {
        Pending pending = pendingPayload;
        // Without an announced count, a message is passed on as it is.
        if (pending == null) {
            listener.onMessage(part);
            return;
        }
        pending.parts.append(part);
        // With count 3, the parts "a", "b" and "c" give "abc" on the third; a count of 0 or 1
        // passes the next part on alone.
        if (++pending.received >= pending.expected) {
            pendingPayload = null;
            listener.onMessage(pending.parts.toString());
        }
    }

    /** Ends the timers, connection and executor; tells the listener once. Runs on the executor. */
    static void release(WebSocketClient client) {
        // Repeated calls return at once, so the listener hears onClosed only once.
        if (client.released) {
            return;
        }
        client.released = true;
        if (client.timeoutFuture != null) {
            client.timeoutFuture.cancel(false);
        }
        if (client.keepAliveFuture != null) {
            client.keepAliveFuture.cancel(false);
        }
        // Drops a half-built payload so nothing partial is delivered.
        client.pendingPayload = null;
        client.connection.close();
        try {
            client.listener.onClosed();
        } finally {
            // In finally so the executor stops even if the listener throws; tasks posted
            // afterwards are rejected, and Connection.post closes the connection instead.
            client.executor.shutdownNow();
        }
    }
}
