package comment.state;

/**
 * The page state that a selected comment panel page publishes.
 */
public class PanelContentState {
}
