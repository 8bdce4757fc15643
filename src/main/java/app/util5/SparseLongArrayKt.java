/*
 * Removes a SparseLongArray entry only when the key is present and currently maps to the given
 * value, and reports whether it did.
 */
package app.util5;

import android.util.SparseLongArray;

import org.jetbrains.annotations.NotNull;

public final class SparseLongArrayKt {

    public static final boolean removeIfValueEquals(@NotNull SparseLongArray $this$remove, int key, long value) {
        int index;
        int indexOfKey = $this$remove.indexOfKey(key);
        index = indexOfKey;
        // A missing key (negative index) or a different value leaves the array untouched. For
        // example, key 3 holding 7, asked to remove value 8, returns false.
        if (indexOfKey < 0 || value != $this$remove.valueAt(index)) {
            return false;
        }
        $this$remove.removeAt(index);
        return true;
    }
}
