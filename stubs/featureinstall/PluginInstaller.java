package featureinstall;

/** Stand-in for the plugin host's (Dva) feature installer; only its result is used here. */
public final class PluginInstaller {
    private PluginInstaller() {
    }

    /** How one install of a feature ended. */
    public static final class InstallResult {
        private final boolean success;
        private final int errorCode;

        public InstallResult(boolean success, int errorCode) {
            this.success = success;
            this.errorCode = errorCode;
        }

        public boolean isSuccess() {
            return success;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }
}
