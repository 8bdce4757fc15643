package perfapi;

/**
 * A device performance level. Levels are ranked, and a level that compares as 0 with another is
 * the same level.
 */
public interface LowestLevel<L extends LowestLevel<L>> extends evaluation.LowestLevel<L> {

    /** The same level as other: ranked equal. No level equals null. */
    default boolean equal(L other) {
        return other != null && compareTo(other) == 0;
    }
}
