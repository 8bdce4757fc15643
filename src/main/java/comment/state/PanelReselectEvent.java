package comment.state;

/**
 * Sent when the selected comment panel page is selected again.
 */
public class PanelReselectEvent {
}
