/*
 * Contract for a keyed store that holds RxJava Disposables in numbered slots. Callers register one
 * at an index, swap two slots and read one back, where a read may return null.
 */
package app.store;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 按索引保存、交换和读取条目
 */
public interface EventSlotStore {

    @NotNull
    String getKey();

    void register(int index, @NotNull Disposable subscriber);

    void swap(int fromIndex, int toIndex);

    @Nullable
    Disposable get(int index);

}
