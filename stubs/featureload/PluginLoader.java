package featureload;

/** Stand-in for the plugin host's (Dva) feature loader; only its result is used here. */
public final class PluginLoader {
    private PluginLoader() {
    }

    /** How one load of a feature ended: an error code (10: the feature was already loaded). */
    public static final class LoadResult {
        private final int errorCode;

        public LoadResult(int errorCode) {
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }
}
