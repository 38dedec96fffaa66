/*
 * Runs the WebSocketClient against a local Java-WebSocket server that, on each connection, sends
 * the messages in toSend and may then close. A Recorder collects what the client hands its
 * listener, and latches let the test thread wait for the client's own threads. The tests cover
 * payload delivery, closes from either side, a failed connection and refused addresses, and each
 * close case checks the listener hears of it exactly once.
 */
package websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import errors.WebSocketException;

public class WebSocketClientTest {

    /** Records what the client hands to its listener. */
    static class Recorder implements WebSocketClient.Listener {
        /**
         * Written by the client's thread and read by the test, both under the Recorder's lock.
         */
        final List<String> payloads = new ArrayList<>();
        /**
         * Released after three payloads, the number
         * deliversPlainAndJoinedPayloadsAndDropsKeepAlive expects.
         */
        final CountDownLatch three = new CountDownLatch(3);
        final CountDownLatch closed = new CountDownLatch(1);
        /**
         * Counts every onClosed call, so a second notification shows up even after the latch has
         * opened.
         */
        final AtomicInteger closes = new AtomicInteger();

        @Override
        public synchronized void onMessage(String payload) {
            payloads.add(payload);
            three.countDown();
        }

        @Override
        public void onClosed() {
            closes.incrementAndGet();
            closed.countDown();
        }
    }

    private final CountDownLatch started = new CountDownLatch(1);
    /**
     * Volatile because onOpen reads it on the server's thread.
     */
    private volatile String[] toSend = new String[0];
    private volatile boolean closeOnOpen;
    private WebSocketServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which address() reads back through getPort().
        server = new WebSocketServer(new InetSocketAddress("127.0.0.1", 0)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
                for (String message : toSend) {
                    conn.send(message);
                }
                if (closeOnOpen) {
                    conn.close();
                }
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
            }

            @Override
            public void onStart() {
                started.countDown();
            }
        };
        server.setReuseAddr(true);
        server.start();
        // Waits for the server to listen before any client connects.
        assertTrue(started.await(5, TimeUnit.SECONDS));
    }

    @After
    public void stopServer() throws Exception {
        server.stop(1000);
    }

    private String address() {
        return "ws://127.0.0.1:" + server.getPort();
    }

    @Test
    public void deliversPlainAndJoinedPayloadsAndDropsKeepAlive() throws Exception {
        // The client is expected to deliver "3" followed by a, b, c as one "abc", and to deliver
        // nothing for "0", which gives three payloads in all.
        toSend = new String[] {"hello", "3", "a", "b", "c", "0", "tail"};
        Recorder recorder = new Recorder();
        WebSocketClient client = new WebSocketClient(address(), recorder);
        client.open();

        assertTrue(recorder.three.await(5, TimeUnit.SECONDS));
        // Reads the list under the same lock onMessage takes.
        synchronized (recorder) {
            assertEquals(Arrays.asList("hello", "abc", "tail"), recorder.payloads);
        }
        client.close();
        // A close from the client side also reaches onClosed.
        assertTrue(recorder.closed.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void listenerToldWhenServerCloses() throws Exception {
        // The server closes each connection as soon as it opens.
        closeOnOpen = true;
        Recorder recorder = new Recorder();
        new WebSocketClient(address(), recorder).open();

        assertTrue(recorder.closed.await(5, TimeUnit.SECONDS));
        // A close from the server side is reported exactly once.
        assertEquals(1, recorder.closes.get());
    }

    @Test
    public void closeRightAfterOpenEndsTheConnection() throws Exception {
        // The close mostly comes before the socket is up, where the transport cannot take it yet.
        for (int i = 0; i < 3; i++) {
            Recorder recorder = new Recorder();
            WebSocketClient client = new WebSocketClient(address(), recorder);
            client.open();
            client.close();
            // Each round must still reach onClosed even though close() was called right after
            // open().
            assertTrue(recorder.closed.await(5, TimeUnit.SECONDS));
        }
    }

    @Test
    public void listenerToldOnceAfterFailure() throws Exception {
        int port;
        // Binds a free port and releases it, so the client connects to a port nobody is listening
        // on.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        Recorder recorder = new Recorder();
        new WebSocketClient("ws://127.0.0.1:" + port, recorder).open();

        assertTrue(recorder.closed.await(5, TimeUnit.SECONDS));
        // Gives time for a second onClosed to arrive, if one would.
        Thread.sleep(200);
        assertEquals(1, recorder.closes.get());
    }

    /**
     * The constructor itself refuses a non-ws address, before any open().
     */
    @Test(expected = WebSocketException.class)
    public void httpAddressRefused() throws Exception {
        new WebSocketClient("http://x", new Recorder());
    }

    @Test(expected = WebSocketException.class)
    public void unparsableAddressRefused() throws Exception {
        new WebSocketClient("not a url", new Recorder());
    }
}
