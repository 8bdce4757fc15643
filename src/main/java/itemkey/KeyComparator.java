package itemkey;

import java.util.Objects;

/** Compares the parts of two list row keys. */
public class KeyComparator {
    /** Whether two hosts' params are the same (both null counts as the same). */
    public static boolean equal(Object params, Object otherParams) {
        return Objects.equals(params, otherParams);
    }
}
