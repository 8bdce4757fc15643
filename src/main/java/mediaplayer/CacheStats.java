package mediaplayer;

/**
 * Owner of the hook that may turn on hardware decoding of local videos; with no patch the
 * enableHwDecForLocalPlayback switch decides.
 */
public final class CacheStats {
    public static boolean enabled;

    private CacheStats() {
    }
}
