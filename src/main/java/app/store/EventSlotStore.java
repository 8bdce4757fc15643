package app.store;

import gn3.b_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 按索引保存、交换和读取条目
 */
public interface EventSlotStore {

    @NotNull
    String getKey();

    void register(int index, @NotNull b_2 subscriber);

    void swap(int fromIndex, int toIndex);

    /**
     * Result may be null, so callers must check before use.
     */
    @Nullable
    b_2 get(int index);

}
