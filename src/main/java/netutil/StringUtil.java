package netutil;

/** String checks of the web request proxy. */
public final class StringUtil {
    private StringUtil() {
    }

    /**
     * Compares two HTTP tokens such as request methods, which the web view passes upper-case
     * ("GET") and callers name lower-case ("get"); case is ignored.
     */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
