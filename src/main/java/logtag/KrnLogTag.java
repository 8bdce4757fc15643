package logtag;

/**
 * The tag of the KRN router's log lines.
 */
public final class KrnLogTag {
    public static final String TAG = "KRN";

    private KrnLogTag() {
    }
}
