package app.util5;

/**
 * Static shortcuts to java.util.Objects for hashing several values and for null-tolerant equality,
 * where two nulls are equal.
 */
public class ObjectUtils {
    public static int hash(Object... objects) {
        return java.util.Objects.hash(objects);
    }

    public static boolean equal(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
