package selection;

/**
 * Extra parameters handed along when a tab-tree node is selected.
 */
public class ExtParams {
}
