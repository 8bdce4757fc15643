package time;

/**
 * The server's clock as the client knows it. No server time reaches the client in the compiled
 * code, so the device clock stands for it.
 */
public final class ServerClock {

    private ServerClock() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
