package toggle;

import switcher.Dex2oatSwitch;

/** Stand-in for the plugin host's (Dva) dex2oat toggle API. */
public final class Dex2OatApi {
    private Dex2OatApi() {
    }

    /** How turning dex2oat off or on ended (10: it already was). */
    public static class Result extends Dex2oatSwitch.SwitchRequest {
        public Result(int code, String msg) {
            super(code, msg);
        }

        public int getCode() {
            return getPluginName();
        }

        public String getMsg() {
            return getSource();
        }
    }
}
