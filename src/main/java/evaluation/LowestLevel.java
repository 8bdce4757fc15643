package evaluation;

/**
 * A device performance level; levels are ordered, the lowest one marks the weakest devices.
 */
public interface LowestLevel<L extends LowestLevel<L>> extends Comparable<L> {
}
