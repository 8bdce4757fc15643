package app.config;

/**
 * Local edge-to-edge mode of a test channel: 1 forces it on, 2 forces it off, 0 (the default)
 * follows the remote switch.
 */
public final class EdgeModeConfig {
    public static volatile int edgeMode;

    private EdgeModeConfig() {
    }

    public static int getEdgeMode() {
        return edgeMode;
    }
}
