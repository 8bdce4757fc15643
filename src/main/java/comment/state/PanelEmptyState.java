package comment.state;

/**
 * The page state that an unselected comment panel page publishes.
 */
public class PanelEmptyState {
}
