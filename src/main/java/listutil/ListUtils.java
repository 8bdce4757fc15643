/*
 * Stateless static helpers for lists and collections.
 */
package listutil;

import com.google.common.collect.Lists;

import java.util.ArrayList;

/**
 * List helpers.
 */
public final class ListUtils {
    private ListUtils() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> newArrayList(T... items) {
        // Guava copies the arguments into a new mutable ArrayList.
        return Lists.newArrayList(items);
    }

    public static boolean isEmpty(java.util.Collection<?> collection) {
        // A null collection counts as empty, so callers need no separate null check.
        return collection == null || collection.isEmpty();
    }

    /** The last item; an empty list throws NoSuchElementException. */
    public static <T> T last(java.util.List<T> list) {
        // A null list throws NullPointerException here.
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }
}
