package log;

/** The web container's log. */
public final class YodaLogger {

    private YodaLogger() {
    }

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
