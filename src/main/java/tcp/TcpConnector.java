package tcp;

import android.os.SystemClock;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * Opens one TCP connection on its own thread and reports how long it took; the socket is closed
 * at once.
 */
public final class TcpConnector {

    private TcpConnector() {
    }

    /** Costs are in milliseconds since the connect started. */
    public interface ConnectCallback {
        void onSuccess(long cost);

        /** The connect failed (refused, unreachable, unknown host, ...). */
        void onError(long cost);

        /** The connect did not finish within the timeout. */
        void onFailure(long cost);
    }

    public static void connect(String host, int port, int timeoutMs, ConnectCallback callback) {
        Thread thread = new Thread(() -> {
            long start = SystemClock.elapsedRealtime();
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(host, port), timeoutMs);
                callback.onSuccess(SystemClock.elapsedRealtime() - start);
            } catch (SocketTimeoutException e) {
                callback.onFailure(SystemClock.elapsedRealtime() - start);
            } catch (Exception e) {
                callback.onError(SystemClock.elapsedRealtime() - start);
            }
        }, "probe-connect");
        thread.setDaemon(true);
        thread.start();
    }
}
