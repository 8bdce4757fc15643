package list.diff;

/**
 * Tells a component list's diff whether two items are the same row, and whether that row's
 * content is unchanged.
 */
public interface DiffCallback {
    boolean areItemsTheSame(Object oldItem, Object newItem);

    boolean areContentsTheSame(Object oldItem, Object newItem);
}
