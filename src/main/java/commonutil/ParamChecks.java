/*
 * Argument checks that throw IllegalArgumentException at the first failing value, so later values
 * go unchecked; a call with no arguments passes.
 */
package commonutil;

/** Argument checks that throw IllegalArgumentException. */
public final class ParamChecks {
    private ParamChecks() {
    }

    public static void checkNotNull(Object... values) {
        for (Object value : values) {
            if (value == null) {
                throw new IllegalArgumentException("null parameter");
            }
        }
    }

    /**
     * Every false condition fails with the same message "invalid parameter", so which one failed
     * is not reported.
     */
    public static void checkAll(boolean... conditions) {
        for (boolean condition : conditions) {
            checkArgument(condition, "invalid parameter");
        }
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
