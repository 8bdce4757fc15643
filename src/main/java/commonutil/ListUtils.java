package commonutil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** List helpers. */
public final class ListUtils {
    private ListUtils() {
    }

    /** A new mutable list of the items, in order. */
    public static <T> List<T> toList(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
