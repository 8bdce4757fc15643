package netutil;

public class BooleanUtil {
    /**
     * Null counts as false.
     */
    public static boolean isTrue(Boolean value) {
        return value != null && value;
    }
}
