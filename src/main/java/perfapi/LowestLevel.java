package perfapi;

/**
 * A device performance level. Levels are ranked, and a level that compares as 0 with another is
 * the same level.
 */
public interface LowestLevel<L extends LowestLevel<L>> extends Comparable<L> {
}
