/*
 * Callback that receives the previous and current lists, both non-null, after a change.
 */
package app.list3;

import java.util.List;

public interface ListChangeCallback<T> {
    void onListChanged(@androidx.annotation.NonNull List<T> previousList, @androidx.annotation.NonNull List<T> currentList);
}
