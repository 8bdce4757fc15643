package app.rn.bridge;

/**
 * Names shared by the RN bridge code: the log tags.
 */
public final class Constants {
    public static final String TAG = "KrnBridge";
    public static final String LOG_TAG = "ReactNative";

    private Constants() {
    }
}
