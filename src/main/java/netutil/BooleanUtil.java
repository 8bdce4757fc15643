package netutil;

public class BooleanUtil {
    /**
     * Null counts as false.
     */
    public static boolean isTrue(Boolean value) {
        return value != null && value;
    }

    /** A switch is on only when set to true. */
    public static boolean isEnabled(Boolean value) {
        return isTrue(value);
    }
}
