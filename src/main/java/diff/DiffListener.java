package diff;

/**
 * Told of the changes a component list's diff applied. In diff mode only onDiffComplete is sent,
 * once the whole diff is in.
 */
public interface DiffListener {
    void onInserted(int position, int count);

    void onRemoved(int position, int count);

    void onMoved(int fromPosition, int toPosition);

    void onChanged(int position, int count, Object payload);

    void onDiffComplete();
}
