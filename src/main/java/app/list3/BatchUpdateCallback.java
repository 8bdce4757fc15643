/*
 * Restates the ListUpdateCallback methods so that BatchingListUpdateCallback can both wrap and
 * implement this one type.
 */
package app.list3;

import androidx.recyclerview.widget.ListUpdateCallback;

/**
 * 列表回调
 */
public interface BatchUpdateCallback extends ListUpdateCallback {
    void onInserted(int position, int count);
    void onRemoved(int position, int count);
    void onMoved(int fromPosition, int toPosition);
    void onChanged(int position, int count, Object payload);
}
