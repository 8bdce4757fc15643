package switcher;

/** Stand-in for the plugin host's (Dva) dex2oat switch: turning dex2oat off or on for a plugin. */
public final class Dex2oatSwitch {
    private Dex2oatSwitch() {
    }

    /** How a switch request ended: its result code and the host's message. */
    public static class SwitchRequest {
        private final int code;
        private final String msg;

        public SwitchRequest(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        /** The result code (the older name of the field). */
        public int getPluginName() {
            return code;
        }

        /** The host's message (the older name of the field). */
        public String getSource() {
            return msg;
        }
    }
}
