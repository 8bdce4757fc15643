package app.util5;

import android.annotation.SuppressLint;

/**
 * Predicate over items of type T that returns true when an item matches.
 */
public interface ItemMatcher<T> {
    public @SuppressLint("UnknownNullness") boolean test(final T item);
}
