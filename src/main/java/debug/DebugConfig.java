package debug;

/** The player view's debug switches, in the debug preferences; all are off unless set there. */
public final class DebugConfig {
    public static final Switch pixelCopyEnabled = new Switch("playerPixelCopy");
    public static final Switch mediacodecDummyEnabled = new Switch("playerMediacodecDummy");
    public static final Switch reuseSurfaceOnSwitch = new Switch("playerReuseSurfaceOnSwitch");
    public static final Switch coverDebugEnabled = new Switch("playerCoverDebug");

    private DebugConfig() {
    }

    /** Whether snapshots go through PixelCopy instead of TextureView.getBitmap. */
    public static boolean isPixelCopyEnabled() {
        return pixelCopyEnabled.getValue();
    }

    /** One boolean debug switch, read from the debug preferences on each call. */
    public static final class Switch {
        public final String key;

        Switch(String key) {
            this.key = key;
        }

        public Boolean getValue() {
            return DebugPrefs.getBoolean(key, false);
        }
    }
}
