package comment.state;

/**
 * The page state that a selected comment panel page publishes: when its item was made, and whether the item is
 * this panel's own page.
 */
public class PanelContentState extends PanelStateBase {
    public long timestamp;
    public boolean current;
}
