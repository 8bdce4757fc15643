package config;

/** How long the IM plugin's install waits before it starts, in milliseconds: here, not at all. */
public final class DelayConfig {
    private DelayConfig() {
    }

    public static int delayMillis() {
        return 0;
    }
}
