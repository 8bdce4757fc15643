package trigger;

/** Stand-in for the plugin host's (Dva) dex2oat trigger API. */
public final class TriggerApi {
    private TriggerApi() {
    }

    /** How one dex2oat run ended: code 0 is success, any other a failure, with the host's message. */
    public static class TriggerResult extends Dex2oatTrigger.TriggerStats {
        private final int code;

        public TriggerResult(int code, String msg) {
            super(code == 0, msg);
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return getReason();
        }
    }
}
