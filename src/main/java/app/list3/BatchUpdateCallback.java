package app.list3;

/**
 * 列表回调
 */
public interface BatchUpdateCallback {
    /**
     * Ranges are a start position plus a count; onMoved carries single positions.
     */
    void onInserted(int position, int count);
    void onRemoved(int position, int count);
    void onMoved(int fromPosition, int toPosition);
    void onChanged(int position, int count, Object payload);
}
