package trigger;

/** Stand-in for the plugin host's (Dva) start of dex2oat for an installed feature. */
public final class Dex2oatTrigger {
    private Dex2oatTrigger() {
    }

    /** Whether a dex2oat run succeeded, and why it ended as it did. */
    public static class TriggerStats {
        private final boolean success;
        private final String reason;

        public TriggerStats(boolean success, String reason) {
            this.success = success;
            this.reason = reason;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getReason() {
            return reason;
        }
    }
}
