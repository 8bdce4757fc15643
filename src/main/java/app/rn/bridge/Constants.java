package app.rn.bridge;

/**
 * Names shared by the RN bridge code: the log tag.
 */
public final class Constants {
    public static final String TAG = "KrnBridge";

    private Constants() {
    }
}
